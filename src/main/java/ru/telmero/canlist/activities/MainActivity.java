/*
 * Shows control-unit rows loaded by MainPresenter, narrowed by a system-type radio group and a
 * brand spinner. requestItems clears the screen, asks the presenter for data and shows progress,
 * and the presenter later calls onItemsLoaded or onLoadError. The loaded rows are kept in
 * allItems. updateBrands rebuilds the spinner from the brands present for the chosen system type,
 * and filterItems copies matching rows into visibleItems, which the adapter reads directly. A
 * radio change resets the brand to the first entry, a spinner selection reruns the filter, and the
 * refreshing flag is carried across recreation in the saved state.
 */
package ru.telmero.canlist.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import nucleus5.factory.PresenterFactory;
import nucleus5.factory.RequiresPresenter;
import nucleus5.view.NucleusAppCompatActivity;

import ru.telmero.caninfo.R;
import ru.telmero.canlist.adapters.RListAdapter;
import ru.telmero.canlist.app.App;
import ru.telmero.canlist.models.ListItem;

/**
 * onCreate wraps the factory behind this annotation so each presenter gets its ServerAPI injected.
 */
@RequiresPresenter (MainPresenter.class)
public class MainActivity extends NucleusAppCompatActivity<MainPresenter>{

	// Null until the first load succeeds; updateBrands and filterItems return early on null.
	private List<ListItem> allItems;
	// Handed to itemAdapter by reference, so it is changed in place and never reassigned, and the
	// adapter must be notified after each change.
	private List<ListItem> visibleItems = new ArrayList<> ();

	private ProgressBar progressBar;
	private RecyclerView recyclerView;
	

	private RadioGroup systemGroup;
	private Spinner brandSpinner;

	private RListAdapter itemAdapter;
	private ArrayAdapter<String> brandAdapter;

	// Text of the spinner's first entry, which means no brand filter.
	private String anyBrandTitle;

	// Kept so the progress state can be written in onSaveInstanceState and restored after
	// recreation.
	private boolean refreshing;

	
	// The four fields are joined into one string compared case-insensitively, so the years
	// compare as text: with equal brand and model, 10 sorts before 9.
	Comparator<ListItem> itemComparator = (first, second) -> {
		String firstKey = first.getBrand() + first.getModel() + first.getStartYear() + first.getStopYear();
		String secondKey = second.getBrand() + second.getModel() + second.getStartYear() + second.getStopYear();

		return String.CASE_INSENSITIVE_ORDER.compare(firstKey, secondKey);
	};	
	// A checked id that matches none of the listed buttons, including no checked button, falls to
	// TYPE_UNIVERSE.
	private ListItem.SystemType getSelectedSystemType () {
		switch (systemGroup.getCheckedRadioButtonId ()){
			default:
				return ListItem.SystemType.TYPE_UNIVERSE;

			case R.id.rb_mobicara:
				return ListItem.SystemType.TYPE_MOBICAR_A;

			case R.id.rb_mobicarb:
				return ListItem.SystemType.TYPE_MOBICAR_B;

			case R.id.rb_mobicar1:
				return ListItem.SystemType.TYPE_MOBICAR_1;

			case R.id.rb_mobicar2:
				return ListItem.SystemType.TYPE_MOBICAR_2;

			case R.id.rb_mobicar3:
				return ListItem.SystemType.TYPE_MOBICAR_3;

			case R.id.rb_x1:
				return ListItem.SystemType.TYPE_SCHERKHAN_X_1;

			case R.id.rb_x2:
				return ListItem.SystemType.TYPE_SCHERKHAN_X_2;
		}
	}

	private void requestItems () {
		// The spinner and list are emptied first so old rows are not shown while the new request
		// runs.
		brandAdapter.clear ();
		visibleItems.clear ();
		itemAdapter.notifyDataSetChanged ();

		getPresenter ().requestData (this);
		setRefreshing (true);
	}

	private void setRefreshing (boolean refreshing) {
		this.refreshing = refreshing;

		progressBar.setVisibility (refreshing ? View.VISIBLE : View.GONE);

		brandSpinner.setEnabled (!refreshing);
		systemGroup.setEnabled (!refreshing);
		// Disabling the group does not disable its buttons, so each child is disabled as well.
		for(int i = 0; i < systemGroup.getChildCount (); i++)
			systemGroup.getChildAt (i).setEnabled (!refreshing);

	}

	private void updateBrands (List<ListItem> items) {
		if(items == null) return;

		ListItem.SystemType systemType = getSelectedSystemType ();

		// The set drops repeated brands; the sort below uses case-sensitive String order, unlike
		// itemComparator.
		HashSet<String> brands = new HashSet<> ();
		for(ListItem item : items) {
			if(item.hasSystemType (systemType)) brands.add (item.getBrand ());
		}

		ArrayList<String> ordList = new ArrayList<> (brands);
		Collections.sort (ordList);
		// Inserted after sorting so the no-filter entry is always at index 0, which the radio
		// listener selects.
		ordList.add (0, anyBrandTitle);

		brandAdapter.clear ();
		brandAdapter.addAll (ordList);
	}

	private void filterItems (List<ListItem> items) {
		if(items == null) return;
		// With no brand entries there is no selection to read, so the list is left unchanged.
		if(brandAdapter.isEmpty ()) return;

		visibleItems.clear ();
		ListItem.SystemType systemType = getSelectedSystemType ();
		// Example: with entries [any, A, B] and position 2 selected, selBrand is B and only B rows
		// of the chosen type pass.
		String selBrand = brandAdapter.getItem (brandSpinner.getSelectedItemPosition ());

		for (ListItem item : items) {
			if (!item.hasSystemType (systemType)) continue;
			// A row passes if "any" is selected or its brand equals the selected brand.
			if (!TextUtils.equals (selBrand, anyBrandTitle) && !TextUtils.equals (selBrand, item.getBrand ()))
				continue;

			visibleItems.add (item);
		}

		Collections.sort (visibleItems, itemComparator);

		//Обновляем список и на 0 скроллим
		itemAdapter.notifyDataSetChanged ();
		recyclerView.scrollToPosition (0);

		// Only the bar is hidden here; the refreshing flag and the enabled state of the controls
		// change only in setRefreshing.
		progressBar.setVisibility (View.GONE);
	}

	/**
	 * Вызывается когда произошла загрузка данных
	 * */
	public void onItemsLoaded (ArrayList<ListItem> items) {
		setRefreshing (false);

		allItems = items;
		// Only the spinner is rebuilt here; rows reach the list when a spinner selection runs
		// filterItems.
		updateBrands (items);
	}

	/**
	 * Вызывается при ошибке загрузки данных
	 * */
	public void onLoadError (Throwable throwable) {
		setRefreshing (false);
		Toast.makeText (this, "Error: " + throwable.getMessage (), Toast.LENGTH_LONG).show ();
	}

	/*
	* OVERRIDE
	* */
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		// Set before super.onCreate so the base class uses the wrapped factory.
		PresenterFactory<MainPresenter> factory = super.getPresenterFactory ();
		setPresenterFactory (() -> {
			MainPresenter presenter = factory.createPresenter ();
			App.getComponent ().inject (presenter);

			return presenter;
		});
		super.onCreate (savedInstanceState);
		setContentView (R.layout.activity_scrolling);

		Toolbar toolbar = findViewById (R.id.toolbar);
		setSupportActionBar (toolbar);
		getSupportActionBar ().setTitle (R.string.activity_main_title);

		brandSpinner = findViewById (R.id.sp_brand);
		brandSpinner.setOnItemSelectedListener (new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected (AdapterView<?> parent, View view, int position, long id) {
				filterItems (allItems);
			}

			@Override
			public void onNothingSelected (AdapterView<?> parent) {}
		});

		progressBar = findViewById (R.id.pb_download);

		systemGroup = findViewById (R.id.rg_system);
		systemGroup.setOnCheckedChangeListener (new RadioGroup.OnCheckedChangeListener () {
			@Override
			public void onCheckedChanged (RadioGroup group, int checkedId) {
				// Position 0 is the no-filter entry, so a brand chosen under the previous system
				// type cannot hide every row.
				brandSpinner.setSelection (0);

				updateBrands (allItems);
				filterItems (allItems);
			}
		});

		recyclerView = findViewById (R.id.list);
		recyclerView.setLayoutManager (new LinearLayoutManager (this));
		itemAdapter = new RListAdapter (this, visibleItems);
		recyclerView.addItemDecoration (new DividerItemDecoration (this, DividerItemDecoration.VERTICAL));
		recyclerView.setAdapter (itemAdapter);

		brandAdapter = new ArrayAdapter<> (this, android.R.layout.simple_spinner_item);
		brandAdapter.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
		brandAdapter.setNotifyOnChange (true);
		brandSpinner.setAdapter (brandAdapter);

		// A fresh start loads data; after recreation no new request is made and only the progress
		// state is read back.
		if(savedInstanceState == null) {
			requestItems ();
		}else {
			setRefreshing (savedInstanceState.getBoolean ("key_refreshing"));
		}

		anyBrandTitle = getString (R.string.any_brands_title);
	}
	@Override
	public boolean onCreateOptionsMenu (Menu menu) {
		getMenuInflater ().inflate (R.menu.menu_scrolling, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected (MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_settings) {
			// The settings menu item triggers a full reload.
			requestItems ();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	@Override
	protected void onSaveInstanceState (Bundle outState) {
		super.onSaveInstanceState (outState);

		// Read back in onCreate under the same key.
		outState.putBoolean ("key_refreshing", refreshing);
	}
}
