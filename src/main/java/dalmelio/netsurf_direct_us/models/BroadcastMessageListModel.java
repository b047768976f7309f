package dalmelio.netsurf_direct_us.models;

/**
 * One broadcast group of the prospector: a category (1 hot, 2 warm, 3 cold), its sub category
 * number 1 to 12 and the number of categorized contacts in the group.
 */
public class BroadcastMessageListModel {

    private int category;
    private int subCategory;
    private String categoryTitle;
    private String subCategoryTitle;
    /**
     * Starts at 0; ContactSeparator.getBroadcastList sets it.
     */
    private int count;

    public BroadcastMessageListModel(int category, int subCategory, String categoryTitle, String subCategoryTitle) {
        this.category = category;
        this.subCategory = subCategory;
        this.categoryTitle = categoryTitle;
        this.subCategoryTitle = subCategoryTitle;
    }

    public int getCategory() {
        return category;
    }

    public int getSubCategory() {
        return subCategory;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public String getSubCategoryTitle() {
        return subCategoryTitle;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
