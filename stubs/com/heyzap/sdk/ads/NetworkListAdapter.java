// Stand-in for the Heyzap ad SDK's mediation test network list: not the real SDK.
package com.heyzap.sdk.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.heyzap.sdk.mediation.testactivity.NetworkStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The test screen's network list: items are the networks' canonical names, rows show name and status.
 */
final class NetworkListAdapter extends BaseAdapter {

	private final MediationTestActivity activity;
	private final List<String> networks;

	NetworkListAdapter(MediationTestActivity activity) {
		this.activity = activity;
		networks = new ArrayList<>(activity.currentNetworks.keySet());
	}

	@Override
	public int getCount() {
		return networks.size();
	}

	@Override
	public Object getItem(int position) {
		return networks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView != null ? (TextView) convertView : new TextView(activity);
		NetworkStatus status = activity.currentNetworks.get(networks.get(position));
		row.setText(status.getName() + ": " + status.getStatusText());
		row.setPadding(24, 24, 24, 24);
		return row;
	}

}
