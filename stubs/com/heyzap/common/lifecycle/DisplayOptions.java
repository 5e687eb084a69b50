// Stand-in for the Heyzap ad SDK's display options: not the real SDK.
package com.heyzap.common.lifecycle;

import com.heyzap.internal.Constants;

import java.util.Set;

/**
 * An ad request: the ad unit and the creative types it takes.
 */
public final class DisplayOptions {

	public static final class Builder {

		private final Constants.AdUnit adUnit;
		private Set<Constants.CreativeType> creativeTypes;

		Builder(Constants.AdUnit adUnit) {
			this.adUnit = adUnit;
		}

		public Builder setCreativeTypes(Set<Constants.CreativeType> creativeTypes) {
			this.creativeTypes = creativeTypes;
			return this;
		}

		public DisplayOptions build() {
			return new DisplayOptions(adUnit, creativeTypes);
		}

	}

	private final Constants.AdUnit adUnit;
	private final Set<Constants.CreativeType> creativeTypes;

	DisplayOptions(Constants.AdUnit adUnit, Set<Constants.CreativeType> creativeTypes) {
		this.adUnit = adUnit;
		this.creativeTypes = creativeTypes;
	}

	public static Builder builder(Constants.AdUnit adUnit) {
		return new Builder(adUnit);
	}

	public Constants.AdUnit getAdUnit() {
		return adUnit;
	}

	public Set<Constants.CreativeType> getCreativeTypes() {
		return creativeTypes;
	}

}
