/*
 * Loads two firmware catalogues from ServerAPI at once and merges them into one list of ListItem
 * rows for MainActivity. onCreate registers restartable 1, which zips the two network calls,
 * converts each response with buildMobicarItems and buildUniverseItems, and appends the second
 * list to the first; requestData starts it. Work runs on the io scheduler, and the result or error
 * reaches MainActivity.onItemsLoaded or onLoadError on the main thread. serverAPI is injected from
 * outside and must be set before requestData runs.
 */
package ru.telmero.canlist.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import nucleus5.presenter.RxPresenter;

import ru.telmero.canlist.firmware.MFirmware;
import ru.telmero.canlist.firmware.MFirmwareCan;
import ru.telmero.canlist.firmware.MFirmwareDocSet;
import ru.telmero.canlist.firmware.MFirmwareVehicle;
import ru.telmero.canlist.firmware.UFirmwareCan;
import ru.telmero.canlist.firmware.UFirmwareVehicle;
import ru.telmero.canlist.models.ListItem;
import ru.telmero.canlist.network.ServerAPI;
import ru.telmero.canlist.utils.MixUtils;

/**
 * Работа с данными
 * */
public class MainPresenter extends RxPresenter<MainActivity> {

	/**
	 * Gives today's date in GMT, so the request key built from it is the same for a whole GMT day.
	 */
	private SimpleDateFormat dateFormat;

	@Inject
	ServerAPI serverAPI;

	/**
	 * Преобразуем стоку в тип системы
	 * */
	private ListItem.SystemType parseSystemType (String type) {
		// Any string not listed returns null.
		switch (type) {
			default:
				return null;

			case "mobicara":
				return ListItem.SystemType.TYPE_MOBICAR_A;

			case "mobicarb":
				return ListItem.SystemType.TYPE_MOBICAR_B;

			case "mobicar1":
				return ListItem.SystemType.TYPE_MOBICAR_1;

			case "mobicar2":
				return ListItem.SystemType.TYPE_MOBICAR_2;

			case "mobicar3":
				return ListItem.SystemType.TYPE_MOBICAR_3;

			case "scherkhanx1":
				return ListItem.SystemType.TYPE_SCHERKHAN_X_1;

			case "scherkhanx2":
				return ListItem.SystemType.TYPE_SCHERKHAN_X_2;
		}
	}

	/**
	 * Собираем список блоков управления с мобикар систем
	 */
	private ArrayList<ListItem> buildMobicarItems(MFirmware firmware) {
		ArrayList<ListItem> items = new ArrayList<>();

		// Doc sets and cans are indexed by primary key so each vehicle can resolve the integer
		// references it holds.
		SparseArray<MFirmwareDocSet> docSets = new SparseArray<>();
		SparseArray<MFirmwareCan> cans = new SparseArray<>();

		// Заполняем списки наборов документов и блоков
		for (MFirmwareDocSet docSet : firmware.getDocset ())
			docSets.put (docSet.getPk (), docSet);

		for (MFirmwareCan can : firmware.getCan ())
			cans.put (can.getPk (), can);

		// Each vehicle gives one row per can in each of its visible doc sets, so two doc sets of
		// three cans each give six rows.
		for (MFirmwareVehicle vehicle : firmware.getVehicle ()) {
			for (Integer docSetPk : vehicle.getDocset ()) {
				MFirmwareDocSet docSet = docSets.get (docSetPk);

				if (docSet.isHidden ()) continue;

				for (Integer canPk : docSet.getCans ()) {
					MFirmwareCan can = cans.get (canPk);
					// Cans with no system-type list produce no row.
					if (can.getSystemType () == null) continue;

					ListItem item = new ListItem (vehicle.getBrand (),
							vehicle.getModel (), vehicle.getStartYear (), vehicle.getStopYear (),
							can.getTitle (), can.getDesc ());

					//Добавляем типы систем
					for (String type : can.getSystemType ()) {
						Log.d("MainPresenter", "type - " + type);
						item.addSystemType (parseSystemType (type));
					}

					items.add (item);
				}
			}
		}

		return items;
	}

	/**
	 * Собираем список блоков управления со вселенной
	 * */
	private ArrayList<ListItem> buildUniverseItems(List<UFirmwareVehicle> vehicles) {
		ArrayList<ListItem> items = new ArrayList<>();

		for (UFirmwareVehicle vehicle : vehicles) {
			// Only the first two parsed years are used, as start and stop year; a missing one
			// becomes 0.
			ArrayList<Integer> years = MixUtils.parseYears(vehicle.getYear());

			for (Map<String, UFirmwareCan> canSet : vehicle.getCanList()) {
				for (String key : canSet.keySet()) {
					UFirmwareCan uCan = canSet.get(key);

					String desc = uCan.getDesc();
					// Descriptions starting with [REM] produce no row; empty or null ones are
					// kept.
					if (TextUtils.isEmpty(desc) || !desc.startsWith("[REM]")) {
						//Убираем ссылку на документацию
						if (!TextUtils.isEmpty(desc)) {
							try {
								StringBuilder builder = new StringBuilder(desc);
								// The span from the first http through the next .pdf is cut, end +
								// 4 covering the four characters of .pdf; if either marker is
								// missing the text stays as it is.
								int start = desc.indexOf("http");
								int end = desc.indexOf(".pdf", start);
								if (start >= 0 && end >= 0) builder.delete(start, end + 4);
								desc = builder.toString();
							} catch (Exception ignored) {
							}
						}

						ListItem item = new ListItem(vehicle.getBrand(),
								vehicle.getModel(), years.size() > 0 ? years.get(0) : 0, years.size() > 1 ? years.get(1) : 0,
								uCan.getTitle(), desc);
						// Rows from this source carry only TYPE_UNIVERSE, which is what the radio
						// group returns when none of its listed buttons is checked.
						item.addSystemType(ListItem.SystemType.TYPE_UNIVERSE);

						items.add(item);
					}
				}
			}
		}

		return items;
	}

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);

		this.dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
		this.dateFormat.setTimeZone (TimeZone.getTimeZone ("GMT"));

		// Id 1 ties this to start(1) in requestData; the first call's key hashes the date with
		// ServerAPI.SALT, and zip emits only once both calls have answered.
		restartableLatestCache(1,
				() -> Observable.zip(
						serverAPI.getMobicarFirmware(MixUtils.hash(dateFormat.format(new Date()) + ":" + ServerAPI.SALT)),
						serverAPI.getUniverseFirmware(),
						(firmware, list) -> {
							Log.d("MainPresenter", "Lists start");

							ArrayList<ListItem> mobicarItems = buildMobicarItems (firmware);
							ArrayList<ListItem> universeItems = buildUniverseItems(list);

							Log.d("MainPresenter", "Lists: " + mobicarItems.size() + " " + universeItems.size());

							// Rows from the first catalogue come first, followed by those from the
							// second.
							mobicarItems.addAll (universeItems);

							return mobicarItems;
						})
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread()),
				MainActivity::onItemsLoaded, MainActivity::onLoadError);

	}

	void requestData (Context context) {
		Log.d("MainPresenter", "Start request");

		// Must use the same id 1 given to restartableLatestCache in onCreate.
		start(1);
	}

}
