/*
 * Shows purchasable products as fixed-width cards in a RecyclerView and tracks one selected
 * product. Products come in through setProducts, and an optional preselection comes through
 * setSelectedProduct. Each bind reads the product's checked flag to color the price and feature
 * text white or black and to set the wrapper's selected state. A tap on a card clears the checked
 * flag on every product, checks the tapped one, stores it as the selection, tells the listener and
 * redraws the whole list. The checked flags on the shared ProductVO objects are therefore the
 * state that drives rendering.
 */
package com.bravador.videodub.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.videodub.util.DensityUtils;
import com.yingyongduoduo.ad.net.Linq;
import com.yingyongduoduo.ad.net.R;
import com.yingyongduoduo.ad.net.common.vo.ProductVO;
import com.yingyongduoduo.ad.utils.ScreenUtils;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ProductVO> products;

    private Context context;
    /**
     * Last product chosen by a tap or by setSelectedProduct, and null until then. It is kept
     * alongside the checked flags on the list's objects.
     */
    private ProductVO selectedProduct;
    private OnProductClickListener listener;
    /**
     * Card width in pixels, computed once in the constructor. For example, if dpToPx(20) returns
     * 60, a 1080 px screen gives 1080 / 3 - 60 = 300.
     */
    private int itemWidth;

    public interface OnProductClickListener {
        void onProductClick(ProductVO product);
    }

    public ProductAdapter(Context context) {
        this.context = context;
        // Three items per screen width, minus the horizontal margins
        itemWidth = ScreenUtils.getScreenWidth(context) / 3 - DensityUtils.dpToPx(20.0F);
    }


    /**
     * Unchecks every product so that only the tapped one ends up checked. Does nothing before
     * setProducts.
     */
    private void clearChecked() {
        if (null != this.products) {
            for (ProductVO product : products) {
                product.setChecked(false);
            }
        }
    }

    public ProductAdapter setLimit(int s) {
        return this;
    }

    /**
     * Builds the card's feature text as one line per entry of getProductFeatures, joined with
     * newlines. An amount limit contributes its amount description. An expiry limit adds length,
     * unit description and "vip". When both apply, both parts share one line. When neither
     * applies, the line is the fixed "终身vip" label.
     */
    private String buildFeatureText(ProductVO product) {
        return Linq.of(product.getProductFeatures()).map(p -> {
            StringBuilder sb = new StringBuilder();
            if (p.isLimitAmount()) {
                sb.append(p.getAmountDesc());
            }
            if (p.isLimitExpireTime()) {
                sb.append(p.getExpireLength());
                sb.append(p.getExpireUnit().getDesc());
                sb.append("vip");
            }
            if (!p.isLimitAmount() && !p.isLimitExpireTime()) {
                sb.append("终身vip");
            }
            return sb.toString();
        }).join("\n");
    }

    public ProductVO getSelectedProduct() {
        return selectedProduct;
    }

    @Override
    public int getItemCount() {
        return null == this.products ? 0 : this.products.size();
    }

    /**
     * Marks the product checked but neither clears other flags nor notifies, so the change shows
     * only on the next redraw, such as the one setProducts triggers. Null leaves all flags as they
     * are.
     */
    public ProductAdapter setSelectedProduct(ProductVO selectedProduct) {
        this.selectedProduct = selectedProduct;
        if (null != this.selectedProduct) {
            this.selectedProduct.setChecked(true);
        }
        return this;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list are seen at the
     * next bind. Rebinds every row.
     */
    public ProductAdapter setProducts(List<ProductVO> products) {
        this.products = products;
        notifyDataSetChanged();
        return this;
    }

    public ProductAdapter setOnProductClickListener(OnProductClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder detailHolder = (ViewHolder) holder;

        // Only the width is fixed.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.itemWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Edge cards get 8 dp on the outer side and 4 dp between cards, so neighbours sit 8 dp
        // apart, matching the edge gap. With a single item, both margins are 8 dp.
        if (position == 0) {
            params.leftMargin = DensityUtils.dpToPx(8.0F);
        } else {
            params.leftMargin = DensityUtils.dpToPx(4.0F);
        }

        if (position == getItemCount() - 1) {
            params.rightMargin = DensityUtils.dpToPx(8.0F);
        } else {
            params.rightMargin = DensityUtils.dpToPx(4.0F);
        }

        params.topMargin = DensityUtils.dpToPx(1.0F);
        params.bottomMargin = DensityUtils.dpToPx(1.0F);
        detailHolder.cardView.setLayoutParams(params);

        ProductVO product = products.get(position);
        // Concatenation turns the price into a String. This avoids TextView's setText(int)
        // overload, which treats an int as a resource id.
        detailHolder.priceText.setText("" + product.getPrice());
        detailHolder.featuresText.setText(buildFeatureText(product));

        // Checked cards use white text and others black. The same flag drives the wrapper's
        // selected state below.
        detailHolder.priceSignText.setTextColor(product.isChecked()?context.getResources().getColor(R.color.white):context.getResources().getColor(com.shouji.vidiopeiyingshi.R.color.black));
        detailHolder.featuresText.setTextColor(product.isChecked()?context.getResources().getColor(R.color.white):context.getResources().getColor(com.shouji.vidiopeiyingshi.R.color.black));
        detailHolder.priceText.setTextColor(product.isChecked()?context.getResources().getColor(R.color.white):context.getResources().getColor(com.shouji.vidiopeiyingshi.R.color.black));


        detailHolder.wrapper.setSelected(product.isChecked());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(com.shouji.vidiopeiyingshi.R.layout.item_product, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView featuresText, priceText, priceSignText;
        private ConstraintLayout wrapper;
        private CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(com.shouji.vidiopeiyingshi.R.id.itemCareView);
            this.wrapper = itemView.findViewById(com.shouji.vidiopeiyingshi.R.id.ll_product_wrapper);
            this.featuresText = itemView.findViewById(com.shouji.vidiopeiyingshi.R.id.tv_product_features);
            this.priceText = itemView.findViewById(com.shouji.vidiopeiyingshi.R.id.tv_current_price);
            this.priceSignText = itemView.findViewById(com.shouji.vidiopeiyingshi.R.id.tvPriceSign);
            // Registers the holder as the click handler once per inflated view. Because holders
            // are reused across positions, the position is read at click time.
            if (!itemView.hasOnClickListeners()) {
                itemView.setOnClickListener(this);
            }
        }


        @Override
        public void onClick(View v) {
            // A negative position (NO_POSITION) means the item is gone or the data changed and has
            // not been laid out yet, so the tap is ignored.
            if (getBindingAdapterPosition() < 0) {
                return;
            }
            clearChecked();
            selectedProduct = products.get(getBindingAdapterPosition());
            selectedProduct.setChecked(true);
            if (null != listener) {
                listener.onProductClick(selectedProduct);
            }
            // A full refresh is needed because both the old and the new selection change colors.
            notifyDataSetChanged();
        }
    }
}
