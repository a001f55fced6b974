/*
 * Declares the server calls as RxJava Observables: a list of vehicle firmware entries, a firmware
 * record selected by an sk query parameter, and a raw file download.
 */
package ru.telmero.canlist.network;

import androidx.annotation.Keep;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import ru.telmero.canlist.firmware.MFirmware;
import ru.telmero.canlist.firmware.UFirmwareVehicle;

@Keep
public interface ServerAPI {
    String ENDPOINT = "https://api.firmware.example";
    String SALT = "YOUR_SALT_HERE";

    @GET("/conf/v1/uni/can/list/")
    Observable<List<UFirmwareVehicle>> getUniverseFirmware();

    @GET("/conf/v1/mobicar/firmware/")
    Observable<MFirmware> getMobicarFirmware(@Query("sk") String sk);

    /**
     * Each call supplies its own address, overriding the base URL.
     */
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);
}
