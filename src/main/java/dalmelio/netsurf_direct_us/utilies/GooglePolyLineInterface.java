/*
 * Declares one GET to /json under the client's base URL, sending origin, destination and key as
 * query parameters and emitting the parsed PolyLineRetriever.
 */
package dalmelio.netsurf_direct_us.utilies;

import dalmelio.netsurf_direct_us.models.Polyline.PolyLineRetriever;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface GooglePolyLineInterface {

    @GET("/json")
    Observable<PolyLineRetriever> getPolyLine(@Query("origin") String origin, @Query("destination") String destination, @Query("key") String key);
}
