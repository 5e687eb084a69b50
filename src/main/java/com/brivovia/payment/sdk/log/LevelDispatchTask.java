package com.brivovia.payment.sdk.log;

/**
 * Translates Logger dispatch codes 3–6, 33 and 34 into InternalLogger calls. Codes not listed,
 * including Logger's 35, do nothing.
 */
final class LevelDispatchTask implements Runnable {
    final int level;

    final String tag;
    final String msg;

    LevelDispatchTask(int level, String tag, String message) {
        this.level = level;
        this.tag = tag;
        this.msg = message;
    }

    public void run() {
        // levels as submitted by Logger
        switch (level) {
            case 33:
                InternalLogger.action(tag, msg);
                break;
            case 34:
                InternalLogger.im(tag, msg);
                break;
            case 3:
                InternalLogger.d(tag, msg);
                break;
            case 5:
                InternalLogger.w(tag, msg);
                break;
            case 4:
                InternalLogger.i(tag, msg);
                break;
            case 6:
                InternalLogger.e(tag, msg);
                break;
            default:
                break;
        }
    }
}
