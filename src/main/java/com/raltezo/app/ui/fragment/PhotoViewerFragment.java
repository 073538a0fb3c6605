/*
 * Displays one photo from a URL in a TouchImageView, loading it through Universal Image Loader
 * each time the page resumes, and reports page start and end to Umeng analytics. The URL and
 * initial_shown flag travel in the arguments bundle set by newInstance, which the framework keeps
 * when the fragment is recreated. The host activity calls isZoomed to decide whether a pull-down
 * may close the screen.
 */
package com.raltezo.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.R;
import com.raltezo.app.ui.PhotoViewActivity;
import com.raltezo.app.widget.TouchImageView;
import com.umeng.analytics.MobclickAgent;

public class PhotoViewerFragment extends Fragment {
    private PhotoViewActivity activity;
    private TouchImageView photoView;
    private String url;
    private boolean initialShown;

    /**
     * cs must be non-null, since toString() is called on it.
     */
    public static PhotoViewerFragment newInstance(CharSequence cs, boolean initialShown) {
        PhotoViewerFragment f = new PhotoViewerFragment();
        Bundle args = new Bundle();
        args.putString("url", cs.toString());
        args.putBoolean("initial_shown", initialShown);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a PhotoViewActivity, or this cast throws.
        activity = (PhotoViewActivity) getActivity();
        url = getArguments().getString("url");
        initialShown = getArguments().getBoolean("initial_shown", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        photoView = (TouchImageView) view.findViewById(R.id.photo_view);

    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        // photoView is assigned in onViewCreated, which runs before onResume, so it is set by the
        // time the image is requested here.
        ImageLoader.getInstance().displayImage(url, photoView);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Delegates to the image view; before onViewCreated has run, photoView is still null.
     */
    public boolean isZoomed() {
        return photoView.isZoomed();
    }


}
