// Stand-in for the Heyzap ad SDK's fetch result: not the real SDK.
package com.heyzap.common.lifecycle;

import com.heyzap.internal.Constants;

/**
 * Whether an ad is available, with the failure when it is not.
 */
public final class FetchResult {

	/** Why no ad is available. */
	public static final class FetchFailure {

		private final Constants.FetchFailureReason reason;
		private final String message;

		FetchFailure(Constants.FetchFailureReason reason, String message) {
			this.reason = reason;
			this.message = message;
		}

		public Constants.FetchFailureReason getReason() {
			return reason;
		}

		public String getMessage() {
			return message;
		}

	}

	public final boolean success;
	private final FetchFailure fetchFailure;

	/** An available ad. */
	public FetchResult() {
		success = true;
		fetchFailure = null;
	}

	public FetchResult(Constants.FetchFailureReason reason, String message) {
		success = false;
		fetchFailure = new FetchFailure(reason, message);
	}

	public FetchFailure getFetchFailure() {
		return fetchFailure;
	}

}
