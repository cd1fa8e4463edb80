/*
 * Stores a receipt category as a Realm object keyed by slug, with a name, image and thumbnail URL
 * strings, and a list of RReceipt objects. Getters read through realmGet$, so a managed proxy
 * answers from its stored row. getReceipts wraps the receipt list and an asynchronous query over
 * it into a RealmStoreList typed as Receipt. getImageUrl parses the stored string into a URL, and
 * observe exposes the object as an RxJava Observable.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.receipts.Category;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.store.StoreList;
import io.onetap.kit.realm.RealmStoreList;
import io.onetap.kit.realm.annotations.Unique;
import io.realm.RCategoryRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

import rx.Observable;

@SuppressWarnings("unused")
public class RCategory extends RealmObject implements Category, RCategoryRealmProxyInterface
{
    /**
     * Realm primary key, so each stored category has a distinct slug; equals compares it first.
     */
    @Unique
    @PrimaryKey
    public String slug;
    public String name;
    public String image_url;
    public String thumbnail_image_url;
    /**
     * Realm to-many link to receipts. On an unmanaged instance it holds whatever list was last
     * set, possibly null.
     */
    public RealmList<RReceipt> _receipts;

    public RCategory()
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns the receipts ({@link Receipt}) of this category.
     *
     * @return {@link StoreList}
     */
    @Override
    public StoreList<? extends Receipt> getReceipts()
    {
        // where() is called on this list below, so a non-null receipt list is required here.
        final RealmList<RReceipt> rRealmResults = get_receipts();

        // findAllAsync starts a query over the list that Realm completes off the calling thread.
        // RealmStoreList receives the list itself, the pending results and Receipt.class as the
        // element type that callers see.
        return new RealmStoreList<>(rRealmResults,
                rRealmResults.where().findAllAsync(),
                Receipt.class);
    }

    /**
     * Returns null both when no image URL is stored and when the string is not a valid URL. For
     * example, "not a url" has no protocol, so new URL throws MalformedURLException and null is
     * returned.
     */
    @Override
    public URL getImageUrl()
    {
        final String image_url = getImage_url();

        if (image_url == null)
        {
            return null;
        }

        try
        {
            return new URL(image_url);
        }
        catch (MalformedURLException e)
        {
            return null;
        }
    }

    @Override
    public String getSlug()
    {
        return realmGet$slug();
    }

    /**
     * Returns the thumbnail as the raw stored string, unlike getImageUrl, which parses it.
     */
    @Override
    public String getThumbnailUrl()
    {
        return getThumbnail_image_url();
    }

    @Override
    public String getName()
    {
        return realmGet$name();
    }

    public String getImage_url()
    {
        return realmGet$image_url();
    }

    public String getThumbnail_image_url()
    {
        return realmGet$thumbnail_image_url();
    }

    public RealmList<RReceipt> get_receipts()
    {
        return realmGet$_receipts();
    }

    public void setName(String name)
    {
        realmSet$name(name);
    }

    public void setSlug(String slug)
    {
        realmSet$slug(slug);
    }

    public void setImage_url(String image_url)
    {
        realmSet$image_url(image_url);
    }

    public void setThumbnail_image_url(String thumbnail_image_url)
    {
        realmSet$thumbnail_image_url(thumbnail_image_url);
    }

    public void set_receipts(RealmList<RReceipt> r_receipts)
    {
        realmSet$_receipts(r_receipts);
    }

    /**
     * Delegates to Realm's RxJava support through RealmObject.asObservable on this object.
     */
    @Override
    public Observable<Category> observe()
    {
        return RealmObject.asObservable(this);
    }

    /**
     * Compares slug, name, both URL strings and the receipt lists, and requires the exact runtime
     * class, so a managed proxy never equals an unmanaged copy.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        RCategory rCategory = (RCategory) o;

        return Objects.equals(realmGet$slug(), rCategory.realmGet$slug()) &&
                Objects.equals(realmGet$name(), rCategory.realmGet$name()) &&
                Objects.equals(realmGet$image_url(), rCategory.realmGet$image_url()) &&
                Objects.equals(realmGet$thumbnail_image_url(), rCategory.realmGet$thumbnail_image_url()) &&
                Objects.equals(realmGet$_receipts(), rCategory.realmGet$_receipts());
    }

    /**
     * Hashes the same five values that equals compares, the receipt list included.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(realmGet$slug(), realmGet$name(), realmGet$image_url(), realmGet$thumbnail_image_url(), realmGet$_receipts());

    }

    /**
     * Plain-field accessors; Realm's proxy subclass overrides them for managed objects, so these
     * bodies act on an unmanaged instance.
     */
    @Override
    public RealmList<RReceipt> realmGet$_receipts()
    {
        return _receipts;
    }

    @Override
    public String realmGet$image_url()
    {
        return image_url;
    }

    @Override
    public String realmGet$name()
    {
        return name;
    }

    @Override
    public String realmGet$slug()
    {
        return slug;
    }

    @Override
    public String realmGet$thumbnail_image_url()
    {
        return thumbnail_image_url;
    }

    @Override
    public void realmSet$_receipts(RealmList<RReceipt> list)
    {
        _receipts = list;
    }

    @Override
    public void realmSet$image_url(String image_url)
    {
        this.image_url = image_url;
    }

    @Override
    public void realmSet$name(String name)
    {
        this.name = name;
    }

    @Override
    public void realmSet$slug(String slug)
    {
        this.slug = slug;
    }

    @Override
    public void realmSet$thumbnail_image_url(String thumbnail_image_url)
    {
        this.thumbnail_image_url = thumbnail_image_url;
    }
}
