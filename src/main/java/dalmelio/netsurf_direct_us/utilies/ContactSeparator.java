package dalmelio.netsurf_direct_us.utilies;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.models.BroadcastMessageListModel;
import dalmelio.netsurf_direct_us.models.CategorizedContactModel;

/**
 * Sorts categorized contacts into the twelve broadcast groups.
 */
public class ContactSeparator {

    /**
     * Sets each group's count to the number of contacts of its category whose flag for the
     * group is 1. Within a category the groups run HC, PC, HO, BZ, so sub category 6 is warm PC,
     * as BroadcastMessageActivity decodes it. A contact with several flags counts in each of its
     * groups. Returns the same list.
     */
    public static ArrayList<BroadcastMessageListModel> getBroadcastList(ArrayList<BroadcastMessageListModel> models,
                                                                        ArrayList<CategorizedContactModel> contacts) {
        for (BroadcastMessageListModel model : models) {
            int count = 0;
            for (CategorizedContactModel contact : contacts) {
                if (contact.getCategoryType() == model.getCategory() && flagFor(contact, model.getSubCategory()) == 1) {
                    count++;
                }
            }
            model.setCount(count);
        }
        return models;
    }

    private static int flagFor(CategorizedContactModel contact, int subCategory) {
        switch ((subCategory - 1) % 4) {
            case 0:
                return contact.getIsHC();
            case 1:
                return contact.getIsPC();
            case 2:
                return contact.getIsHO();
            default:
                return contact.getIsBZ();
        }
    }
}
