package com.dataeye.config;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 无线平台渠道Utils类
 */

public class ChannelUtils {

    //MM配置信息
    public static String getChannelFromMM(Context context) {

        // Stays empty unless a <channel> element is found, so every failure path returns an empty
        // string.
        String proid = "";
        try (
            // Looked up through the class loader of the context's runtime class. A missing
            // mmiap.xml gives a null stream, which fails in readStream and ends in the catch
            // below. The stream is closed when the try ends.
            InputStream in = context.getClass()
                    .getClassLoader()
                    .getResourceAsStream("mmiap.xml")) {
            String xml = readStream(in);

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            InputStream ios = new ByteArrayInputStream(xml.getBytes());
            parser.setInput(ios, "utf-8");
            int eventtype = parser.getEventType();
            while (eventtype != XmlPullParser.END_DOCUMENT) {
                switch (eventtype) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        // Only the first <channel> element counts. Its text is returned at once
                        // and the rest of the document is never parsed.
                        if ("channel".equals(parser.getName())) {
                            proid = parser.nextText();
                            return proid;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventtype = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            DCLogger.log("Invoke DCChannelUtils.getChannelFromMM fail , reason : " + e.getMessage(), e);
        }

        // Reached when the document has no <channel> element or parsing failed.
        return proid;
    }

    /**
     * Reads one byte at a time until -1 and decodes with the platform default charset.
     */
    private static String readStream(InputStream is) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        int i = is.read();
        while (i != -1) {
            bo.write(i);
            i = is.read();
        }
        return bo.toString();
    }


    //WO配置信息
    public static String getChannelFromAssets(Context context) {
        try (
            // Reads premessable.txt from the app's assets; the readers are closed when the try ends.
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets()
                    .open("premessable.txt"));
            BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            String result = "";
            // Lines are joined with no separator, so "ab\ncd" becomes "abcd".
            while ((line = bufReader.readLine()) != null) {
                result += line;
            }

            // An empty or missing file yields an empty string, never null.
            if (!TextUtils.isEmpty(result)) {
                return result;
            }

            return "";
        } catch (Exception e) {
            DCLogger.log("Invoke DCChannelUtils.getChannelFromWo fail , reason : " + e.getMessage(), e);
            e.printStackTrace();
        }

        return "";
    }


}
