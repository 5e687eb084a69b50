// Stand-in for the Heyzap ad SDK's constants: not the real SDK.
package com.heyzap.internal;

/**
 * Ad units, creative types and fetch failure reasons.
 */
public final class Constants {

	private Constants() {
	}

	/** An ad placement, with the creative type it shows. */
	public enum AdUnit {
		INTERSTITIAL(CreativeType.STATIC),
		VIDEO(CreativeType.VIDEO),
		INCENTIVIZED(CreativeType.VIDEO),
		BANNER(CreativeType.BANNER),
		NATIVE(CreativeType.NATIVE);

		public final CreativeType creativeType;

		AdUnit(CreativeType creativeType) {
			this.creativeType = creativeType;
		}
	}

	public enum CreativeType {
		STATIC, VIDEO, BANNER, NATIVE
	}

	public enum FetchFailureReason {
		UNKNOWN, NO_FILL
	}

}
