package dalmelio.netsurf_direct_us.models;

/**
 * One calendar event as Utility.readCalendarEvent reads it: dates are the provider's text as is.
 */
public class EventObjects {

    private String title;
    private String description;
    private String s_date;
    private String e_date;
    private String location;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setS_date(String s_date) {
        this.s_date = s_date;
    }

    public void setE_date(String e_date) {
        this.e_date = e_date;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
