/* Stand-in for the GalleryFinal photo picker: the picker's options, made by their Builder (the
 * stand-in's answer does not depend on them); a(...) to g(...) switch options, build() makes them. */
package cn.finalteam.galleryfinal;

public class FunctionConfig {

	FunctionConfig() {
	}

	public static class Builder {

		public Builder a(boolean on) {
			return this;
		}

		public Builder b(boolean on) {
			return this;
		}

		public Builder c(boolean on) {
			return this;
		}

		public Builder d(boolean on) {
			return this;
		}

		public Builder e(boolean on) {
			return this;
		}

		public Builder f(boolean on) {
			return this;
		}

		public Builder g(boolean on) {
			return this;
		}

		public FunctionConfig build() {
			return new FunctionConfig();
		}
	}
}
