/*
 * Lets the user pick a location on a map, starting from a city name passed in the "data" extra;
 * "other" and "others" are remapped to "pune". The city plus " USA" is geocoded to centre the map,
 * with fixed coordinates used when there is no match. Tapping the map reverse-geocodes the point
 * into a multi-line address, shows it and moves the single marker there. Save broadcasts that
 * address locally under action "1001" and finishes. Back returns the displayed text as the result.
 */
package dalmelio.netsurf_direct_us.activity;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import timber.log.Timber;

public class ContactsLocationActivity extends AppCompatActivity implements OnMapReadyCallback {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	/**
	 * Looked up only once; because it is non-null afterwards, onResume does not request the map
	 * again.
	 */
	private MapFragment mapFragment;
	private Handler handler;
	@BindView(R.id.txt_contacts_address)TextViewFont mTextViewFontAddress;
	private Geocoder geocoder=null;
	/**
	 * The address that Save broadcasts. It starts as the raw extra and is replaced by each
	 * successful tap.
	 */
	private String contactsAddress=null;
	private String cityName;
	/**
	 * Used for geocoding and as the marker title, after any remapping.
	 */
	private String city="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts_location);

		geocoder = new Geocoder(this, Locale.getDefault());
		ButterKnife.bind(this);
		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		if (getIntent() != null)
		{
			city = getIntent().getStringExtra("data");
			contactsAddress=city;
			Timber.d("city name is %s ",""+city);
			// Matches "other" or "others" in any letter case, ignoring surrounding spaces, and
			// swaps in a concrete city so geocoding has a place to find.
			if(city.trim().equalsIgnoreCase("others")||city.trim().equalsIgnoreCase("other"))
			{
				city = "pune";
			}
		}

		initializeToolBar();
		initializeMap();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		// onCreate and onResume both call this; the null check means only the first call has any
		// effect.
		initializeMap();
	}
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		// Returns the text view's content under "MAP_LOCATE", which is what the last tap
		// displayed, not contactsAddress.
		intent.putExtra("MAP_LOCATE",mTextViewFontAddress.getText().toString());
		setResult(Activity.RESULT_OK, intent);
		super.onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Respond to the action bar's Up/Home button

		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@OnClick(R.id.btn_save)protected void onSave(View v)
	{

		// Saving broadcasts action "1001" within the app with the full address and closes the
		// screen. With no address it only shows a toast and stays open.
		if(contactsAddress!=null)
		{
			Intent brodcast = new Intent();
			brodcast.setAction("1001");
			brodcast.putExtra("data",""+contactsAddress);
			LocalBroadcastManager.getInstance(this).sendBroadcast(brodcast);

			finish();
		}
		else {
			Toast.makeText(getApplicationContext(),"please select the address of contact",Toast.LENGTH_SHORT).show();
		}

	}


	private void initializeToolBar() {
		toolbar.findViewById(R.id.img_nav_drawer).setVisibility(View.GONE);
		TextViewFont title = (TextViewFont) toolbar.findViewById(R.id.toolbar_title);
		title.setText(getResources().getString(R.string.prospector));
		toolbar.setBackgroundColor(getResources().getColor(R.color.prospector));
	}

	private void initializeMap() {
		if (mapFragment == null) {
			mapFragment = ((MapFragment) getFragmentManager().findFragmentById(R.id.map));
			handler = new Handler();
			final OnMapReadyCallback onMapReadyCallback = this;
			// The getMapAsync request is posted to the main looper instead of being made inline,
			// so it runs after the current lifecycle callback returns.
			handler.postAtTime(new Runnable() {
				@Override
				public void run() {
					mapFragment.getMapAsync(onMapReadyCallback);
				}
			}, getResources().getInteger(android.R.integer.config_longAnimTime));
		}
	}

	@Override
	public void onMapReady(final GoogleMap map) {
		// Geocodes the city synchronously on this thread, then centres the map there at zoom level
		// 15.
		LatLng loc = setCityLocation(city);
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, 15));
		map.setMyLocationEnabled(true);
		map.getUiSettings().setMyLocationButtonEnabled(true);
		map.getUiSettings().setCompassEnabled(true);
		MarkerOptions center = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)).position(loc);
		map.addMarker(center);
		map.clear();
		MarkerOptions m = new MarkerOptions();
		m.title(""+city);
		m.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_mark_blue))
				.position(loc);
		map.addMarker(m);

		map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

			@Override
			public void onMapClick(LatLng clickedPoint) {
				List<Address> addresses = new ArrayList<Address>();

				try {
					double userLatitude=clickedPoint.latitude;
					double userLongitude=clickedPoint.longitude;

					// Reverse-geocodes the tapped point and asks for at most one result. An empty
					// list makes get(0) throw, and the catch below then resets contactsAddress to
					// city.
					List<Address> list = geocoder.getFromLocation(userLatitude, userLongitude, 1);
					Address address = list.get(0);
					cityName = (list.get(0)).getAddressLine(0);
					if (address != null) {

						StringBuilder addressBuilder=new StringBuilder();

						for(int i=0;i<=address.getMaxAddressLineIndex();i++)
						{
							addressBuilder.append(address.getAddressLine(i)+"\n");
						}
						contactsAddress=addressBuilder.toString();
						if(contactsAddress.length()>20)
							mTextViewFontAddress.setText(contactsAddress.substring(0,20)+"  ...");
						else
							mTextViewFontAddress.setText(""+contactsAddress);
						// The address is empty when it reports no lines; in that case its first
						// address line is shown instead.
						if(contactsAddress.equals(""))
						{
							mTextViewFontAddress.setText(""+cityName);
						}
						else
						{
							mTextViewFontAddress.setText(""+contactsAddress);
						}
						// Clears the map first so only the tapped point is marked.
						map.clear();
						MarkerOptions m = new MarkerOptions();
						m.title(""+contactsAddress);
						m.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_mark_blue))
								.position(clickedPoint);
						map.addMarker(m);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any failure falls back to the city string, so Save still has something to
					// send.
					contactsAddress=city;
				}
			}
		});
	}

	private LatLng setCityLocation(String city)
	{

		// Fallback position used when no geocoded match is found
		Double latitude = 39.381266;
		Double longitude = -97.922211;
		if (Geocoder.isPresent()) {
			try {
				// For example "pune" becomes "pune USA". Up to five matches are fetched, and the
				// first one with both coordinates wins; otherwise the fallback stays.
				String location = city + " USA";
				Geocoder gc = new Geocoder(this);
				List<Address> addresses = gc.getFromLocationName(location, 5); // get the found Address Objects

				// Take the first match that has coordinates
				for (Address a : addresses) {
					if (a.hasLatitude() && a.hasLongitude()) {
						longitude = a.getLongitude();
						latitude = a.getLatitude();
						break;
					}
				}
			} catch (IOException ex) {
				// An I/O failure leaves the fallback coordinates in place.
				ex.printStackTrace();
			}
		}

		return new LatLng(latitude, longitude);
	}
}
