package com.brivovia.payment.sdk.log;

import com.brivovia.payment.sdk.log.util.Utils;

import java.net.URLEncoder;

import org.json.JSONObject;

class LogWriteTask implements Runnable {
    
    final int level;
    final String tag;
    final String logInfo;

    final LogWriter writer;

    LogWriteTask(LogWriter writer, int inLevel, String tag, String logInfo) {
        this.writer = writer;
        this.level = inLevel;
        this.tag = tag;
        this.logInfo = logInfo;
    }

    public void run() {
        JSONObject json = new JSONObject();
        try {
            // Level 1 is a system log of type "1", with tag as the formatted line and logInfo as
            // the label. Any other level is a business log of type "2" built from tag alone.
            if (level == 1) {
                json.put("type", "1");
                json.put("data", LogFormater.formatSystemErrorLog(tag, logInfo));
            } else {
                json.put("type", "2");
                json.put("data", LogFormater.formatBussinessLog(tag));
            }
            String m9 = Utils.getM9(json.toString());
            URLEncoder.encode(m9);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
