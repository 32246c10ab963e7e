/*
 * Holds a guider's details. Gson fills the private fields by name, both from the server's Result
 * and from the JSON that Account stores. Fields the JSON lacks stay 0 or null.
 */
package app.valrelin.a15941.model.javabean.homepage;

/**
 * A guider's details, as the server sends them and the sign-in screen stores them.
 */
public class GuiderDetailInfoBean {
    private int guiderId;
    private String guiderName;
    private String guiderLogo;
    private int guiderType;
    private String businessName;
    private String storeName;
    private int shopMode;

    public int getGuiderId() {
        return guiderId;
    }

    public String getGuiderName() {
        return guiderName;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public int getGuiderType() {
        return guiderType;
    }

    /**
     * The only setter: every other field changes only through parsing.
     */
    public void setGuiderType(int guiderType) {
        this.guiderType = guiderType;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getShopMode() {
        return shopMode;
    }
}
