package dalmelio.netsurf_direct_us.models.Polyline;

/**
 * Reply type of GooglePolyLineInterface.getPolyLine. No code reads a reply, so it maps no field.
 */
public class PolyLineRetriever {
}
