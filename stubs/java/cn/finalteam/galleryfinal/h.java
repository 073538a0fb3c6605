/* Stand-in for the GalleryFinal photo picker, under the short name its callers use: what the
 * picker hands the chosen photos to (see GalleryFinal). */
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public interface h {

	void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList);

	void onHanlderFailure(int requestCode, String errorMsg);
}
