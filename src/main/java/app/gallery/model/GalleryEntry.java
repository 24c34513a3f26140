package app.gallery.model;

import java.util.Objects;

/**
 * One album of the device's media (a MediaStore bucket): its id, its name, the path of its cover
 * image, the media kind it stands for (empty for images) and how many images or videos it holds.
 */
public class GalleryEntry {
    private String key = "";
    private String value = "";
    private String label = "";
    private String url = "";
    private int count;
    private int type;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean hasUrl() {
        return url != null && !url.isEmpty();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Two entries are the same album when their ids and kinds match (their covers may differ). */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GalleryEntry)) return false;
        GalleryEntry other = (GalleryEntry) o;
        return Objects.equals(key, other.key) && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, url);
    }
}
