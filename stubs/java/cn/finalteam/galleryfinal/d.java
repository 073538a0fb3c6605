/* Stand-in for the GalleryFinal photo picker, under the short name its callers use: the picker's
 * options, made by the builder f (the stand-in's answer does not depend on them). */
package cn.finalteam.galleryfinal;

public class d {

	d() {
	}
}
