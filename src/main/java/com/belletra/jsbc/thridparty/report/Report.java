package com.belletra.jsbc.thridparty.report;

import android.content.Context;

import com.belletra.f3d.util.Logger2;

import java.util.Map;

/**
 * The game's analytics. No analytics server is at hand, so each report is written as one log line:
 * the event and its fields.
 */
public class Report {
	public static final Session session = new Session();
	public static final Player player = new Player();
	public static final Event event = new Event();
	public static final EventReport eventReport = new EventReport();
	public static final Mission mission = new Mission();
	public static final Instance instance = new Instance();
	public static final ItemReport itemReport = new ItemReport();
	public static final ChargeReport chargeReport = new ChargeReport();
	public static final PayReport payReport = new PayReport();

	static void write(String event, Object... fields) {
		StringBuilder line = new StringBuilder("report ").append(event);
		for (Object field : fields) {
			line.append(' ').append(field);
		}
		Logger2.log(line.toString());
	}

	private static String name(Context context) {
		return context.getClass().getSimpleName();
	}

	public static void init(Context context, String channelId, String appId, String appKey) {
		write("init", name(context), channelId, appId, appKey);
	}

	public static class Session {
		public void onPause(Context context) {
			write("session.pause", name(context));
		}

		public void onResume(Context context) {
			write("session.resume", name(context));
		}
	}

	public static class Player {
		public void onResume(Context context) {
			write("player.resume", name(context));
		}

		public void setLevel(int level) {
			write("player.level", level);
		}
	}

	public static class Event {
		public void send(Context context, String name, Map<String, String> values) {
			write("event", name, values);
		}
	}

	public static class EventReport {
		public void onEvent(Context context, String name, Map<String, String> values) {
			write("event", name, values);
		}
	}

	public static class Mission {
		public void begin(String mission) {
			write("mission.begin", mission);
		}

		public void complete(String mission) {
			write("mission.complete", mission);
		}
	}

	public static class Instance {
		public void onPurchase(Object source) {
			write("purchase", source == null ? null : source.getClass().getSimpleName());
		}
	}

	public static class ItemReport {
		public void onPurchase(String item, int count, double price) {
			write("item.purchase", item, count, price);
		}
	}

	public static class ChargeReport {
		public void onChargeRequest(String orderId, String key, int price, String currency, int gold, String sdk) {
			write("charge.request", orderId, key, price, currency, gold, sdk);
		}

		public void onChargeSuccess(String orderId) {
			write("charge.success", orderId);
		}
	}

	public static class PayReport {
		public void onPay(String productKey, String sdkProductId, String event, String cunhao, String sdk,
				int count, double rmbCents) {
			write("pay", productKey, sdkProductId, event, cunhao, sdk, count, rmbCents);
		}
	}
}
