/* Stand-in for the GalleryFinal photo picker, under the short name its callers use: the builder
 * of the picker's options d; a(...) to g(...) switch options, a() builds. */
package cn.finalteam.galleryfinal;

public class f {

	public f a(boolean on) {
		return this;
	}

	public f b(boolean on) {
		return this;
	}

	public f c(boolean on) {
		return this;
	}

	public f d(boolean on) {
		return this;
	}

	public f e(boolean on) {
		return this;
	}

	public f f(boolean on) {
		return this;
	}

	public f g(boolean on) {
		return this;
	}

	public d a() {
		return new d();
	}
}
