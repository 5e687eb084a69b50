// Stand-in for the Heyzap ad SDK's display result: not the real SDK.
package com.heyzap.common.lifecycle;

/**
 * Whether an ad was shown, with the reason when it was not.
 */
public final class DisplayResult {

	public final boolean success;
	public final String errorMessage;

	/** A shown ad. */
	public DisplayResult() {
		success = true;
		errorMessage = null;
	}

	/** An ad that could not be shown. */
	public DisplayResult(String errorMessage) {
		success = false;
		this.errorMessage = errorMessage;
	}

}
