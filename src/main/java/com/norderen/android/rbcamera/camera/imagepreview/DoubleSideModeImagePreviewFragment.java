/*
 * Shows the preview images for two-sided mode as a pager whose centered page is enlarged and whose
 * neighbours are shrunk, with a delete button on each page. onCreateView finds the pager;
 * onActivityCreated then reads the path list and delete icon from the arguments and calls
 * setupViewPager, so the pager exists before it is configured. Page selection writes the index
 * into the host ImagePreviewActivity and refreshes its title. After the activity deletes an image,
 * it calls refreshContent, which rebuilds the pages and returns to the first one.
 */
package com.norderen.android.rbcamera.camera.imagepreview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norderen.android.rbcamera.R;
import com.norderen.android.rbcamera.camera.view.centerviewpager.PagerAdapter;
import com.norderen.android.rbcamera.camera.view.centerviewpager.ViewPager;
import com.norderen.android.rbcamera.utilities.UnitsConverter;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class DoubleSideModeImagePreviewFragment extends Fragment implements Refreshable {

    public static final String IMAGE_PATHS = "image_paths";
    public static final String DELETE_BUTTON = "delete_button";

    public ViewPager viewPager;
    public List<String> imagePaths;
    public int deleteButtonResId;

    public float centerScale = 1.15f;
    public float sideScale = 0.85f;

    public final void setupViewPager() {
        // The 160 dp value is converted to pixels, for example 320 px at density 2.0, and the
        // adapter receives it as itemSize.
        int paddingItem = (int) (160 * getResources().getDisplayMetrics().density);

        DoubleSideImagePagerAdapter adapter = new DoubleSideImagePagerAdapter(imagePaths, paddingItem, deleteButtonResId);

        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);
        viewPager.enableChildCentralLock();
        viewPager.setCurrentItemInCenter(0);

        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The host must be an ImagePreviewActivity or this cast throws. currentPosition is
                // set before updateTitle because the title is built from it.
                ImagePreviewActivity ipa = (ImagePreviewActivity) getActivity();
                ipa.currentPosition = position;
                ipa.updateTitle();
            }
        });

        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // The scale peaks at the centre and falls off linearly: offset 0 gives 0.7 + 1/2 =
                // 1.2, offset ±0.5 gives 0.95, and offset ±1 gives 0.7.
                float newScale = 0.7f + (Math.abs(Math.abs(position)- 1) / 2);
                page.setScaleX(newScale);
                page.setScaleY(newScale);
            }

        });

        addGlobalLayoutListener();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments must be non-null, as showDoubleSideFragment in the activity guarantees. The
        // list has to be read here before setupViewPager hands it to the adapter.
        imagePaths = getArguments().getStringArrayList(IMAGE_PATHS);
        deleteButtonResId = getArguments().getInt(DELETE_BUTTON);

        setupViewPager();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_double_sided_mode_image_preview, container, false);
        viewPager = (ViewPager) v.findViewById(R.id.viewPagerImagePreview);
        return v;
    }

    @Override
    public void refreshContent(){
        ImagePreviewActivity ipa = ((ImagePreviewActivity) getActivity());
        // getItemPosition returns -2 for every page, so this call rebuilds all pages from the
        // shortened path list instead of keeping stale ones.
        viewPager.getAdapter().notifyDataSetChanged();

        viewPager.setCurrentItem(0);
        ipa.currentPosition = 0;

        // Pages are tagged with their Integer index in instantiateItem. Page 0 gets the centre
        // scale at once, in case no transform has run yet after the rebuild.
        View child = viewPager.findViewWithTag(0);
        if(child != null) {
            child.setScaleX( centerScale );
            child.setScaleY( centerScale );
        }
    }

    public final void addGlobalLayoutListener(){
        // Sets the starting scales once: the page tagged 0 gets centerScale and the page tagged 1
        // gets sideScale.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                View child1 = viewPager.findViewWithTag(0);
                View child2 = viewPager.findViewWithTag(1);

                if( child1 != null) {
                    child1.setScaleX( centerScale );
                    child1.setScaleY( centerScale );
                }

                if( child2 != null) {
                    child2.setScaleX( sideScale );
                    child2.setScaleY( sideScale );
                }

                // The listener removes itself so that later layout passes do not keep overwriting
                // the scales that the page transformer sets while swiping.
                removeLayoutListener(this);
            }

        });
    }

    public final void removeLayoutListener( ViewTreeObserver.OnGlobalLayoutListener listener) {
        viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /**
     * Builds one page per image path. Each page is tagged with its index so the fragment can find
     * pages 0 and 1 by tag.
     */
    public class DoubleSideImagePagerAdapter extends PagerAdapter {

        public List<String> imagePaths;
        public int itemSize;
        public int deleteButtonResId;

        public DoubleSideImagePagerAdapter(List<String> imagePaths, int itemSize, int deleteButtonResId){
            this.imagePaths = imagePaths;
            this.itemSize = itemSize;
            this.deleteButtonResId = deleteButtonResId;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = LayoutInflater.from(container.getContext()).inflate(R.layout.image_preview_item, container, false);
            v.setPadding( UnitsConverter.dpToPx(itemSize ,5), 0, UnitsConverter.dpToPx(itemSize, 5), 0);

            final FrameLayout iv = (FrameLayout) v;

            final ImageView imagePreview = (ImageView) v.findViewById(R.id.imagePreview);
            ImageView deleteItem = (ImageView) v.findViewById(R.id.deleteButton);
            deleteItem.setTranslationY( UnitsConverter.dpToPx(itemSize, -40) );

            deleteItem.setImageResource( deleteButtonResId );

            // The original position is saved here because position may be clamped further down,
            // while the delete click, the file load and the tag all need the real index.
            final int index = position;

            deleteItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImagePreviewActivity imagePreviewActivity = (ImagePreviewActivity) getActivity();
                    imagePreviewActivity.onDeleteItemClick( index );
                }
            });

            // The image load waits for the first layout so that the view has a width and height.
            // The bitmap is resized to three quarters of them, for example 800×1200 px becomes
            // 600×900. NO_CACHE skips the memory cache.
            v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    v.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    Picasso.get()
                            .load(new File(imagePaths.get( index )))
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .resize(v.getWidth() * 3 / 4, v.getHeight() * 3 / 4)
                            .into(imagePreview);
                }
            });

            // ViewGroup.addView throws if the index is past the child count. For example, position
            // 3 with 2 children inserts at index 2.
            if(position >= container.getChildCount()){
                position = container.getChildCount();
            }

            iv.setTag( index );
            container.addView(iv, position);
            return iv;
        }

        @Override
        public float getPageWidth(int position) {
            // Each page takes 80% of the pager width, so parts of the neighbouring pages stay
            // visible beside the centred one.
            return 0.8f;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ImageView) ((FrameLayout) object).findViewById(R.id.imagePreview)).setImageBitmap(null);
            // The bitmap is released before the page leaves the container, so destroyed pages do
            // not keep their images in memory.
            container.removeView((FrameLayout) object);
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // position none: pages are always recreated on data change
            return -2;
        }
    }

}
