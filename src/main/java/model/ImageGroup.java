package model;

/**
 * A group of gallery images (a day or an album): its name, how many photos, and the first image.
 */
public class ImageGroup {
    public String name;
    public int countPhotos;
    /**
     * The image the group is shown by; the other members are not kept here.
     */
    public ImageLocal item;
}
