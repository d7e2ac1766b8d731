/*
 * Plain data record for one event photo; BUNDLE_IMAGE_URL is a Bundle key under which an image URL
 * can be passed.
 */
package br.com.jalvonor.seminarios.model;

public class Photo {
    public static final String BUNDLE_IMAGE_URL = "PhotoImageURL";
    public long id;
    public long event_id;
    public long created;
    public long changed;
    public String image_url;
    public String _id;
}
