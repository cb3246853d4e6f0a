/*
 * Asks for the planet's info when the screen is created, and puts the planet's name into the title
 * bar once the answer arrives.
 */
package com.solralix.seoul;

import android.os.Bundle;
import android.widget.TextView;

import com.solralix.entity.DomainInfo;
import com.solralix.utils.DomainUtils;

/**
 * Shows the planet given by the int extras "domainId" and "planetType".
 */
public class PlanetInfoEditActivity extends StatisticsBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.title);
		final TextView title = findViewById(R.id.title_title);
		// Both extras are passed as strings, and a missing extra becomes "0". The listener runs
		// only for a status 200 answer that has data, so otherwise the title stays as the layout
		// set it.
		DomainUtils.getDomainInfo(this, String.valueOf(getIntent().getIntExtra("planetType", 0)),
				String.valueOf(getIntent().getIntExtra("domainId", 0)), bundle -> title.setText(
						((DomainInfo) bundle.getSerializable(DomainUtils.DOMAIN_INFO)).getName()));
	}
}
