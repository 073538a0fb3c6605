/*
 * Shows a single image from a URL in a zoomable view. newInstance stores the URL in the fragment
 * arguments, so it survives fragment recreation. onCreateView reads the URL back, loads it with
 * Universal Image Loader using the default options, and tags the view with it.
 */
package com.raltezo.app.ui.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.common.ImageOptions;
import com.raltezo.app.widget.ZoomableImageView;

public class EnlargeFragment extends Fragment {

	public static EnlargeFragment newInstance(String url) {
		EnlargeFragment f = new EnlargeFragment();
		Bundle b = new Bundle();
		b.putString("url", url);
		f.setArguments(b);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ZoomableImageView imageView = new ZoomableImageView(getActivity());

		String url = getArguments().getString("url");
		ImageLoader.getInstance().displayImage(url, imageView, ImageOptions.DEFAULT_OPTIONS);
		imageView.setTag(url);

		return imageView;
	}

}
