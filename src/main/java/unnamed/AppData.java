/*
 * A plain holder of strings with one field per attribute of a promoted app; the setters fill it,
 * and the getters read back six of the fields. Nothing is checked, so any field never set stays
 * null.
 */
package unnamed;

/**
 * One promoted app, as parsed by MoreAppDownloadService from the more-apps answer.
 */
public class AppData {

    public String id;
    public String category;
    public String appName;
    public String packageName;
    public String daId;
    public String downloads;
    public String views;
    public String promoBanner;
    public String logo;
    public String shortDescription;
    public String tid;
    public String primaryLogo;
    public String ssBanner;
    public String icon;

    /**
     * Each setter only assigns. The fields are public, so they can also be read or written
     * directly.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDaId(String daId) {
        this.daId = daId;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public void setPromoBanner(String promoBanner) {
        this.promoBanner = promoBanner;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setPrimaryLogo(String primaryLogo) {
        this.primaryLogo = primaryLogo;
    }

    public void setSsBanner(String ssBanner) {
        this.ssBanner = ssBanner;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Getters exist only for the name, package, promo banner, logo, short description and icon;
     * the other fields are read through their public fields.
     */
    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPromoBanner() {
        return promoBanner;
    }

    public String getLogo() {
        return logo;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getIcon() {
        return icon;
    }
}
