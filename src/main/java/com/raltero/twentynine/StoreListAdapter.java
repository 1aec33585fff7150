/*
 * Adapter for the store's product list, with one row per product id plus one. Each row comes from
 * store_list with sizes scaled to screen width and shows a chip image, a formatted chip count or a
 * fixed label, a price and two click listeners tied to its position. A StoreItemViewHolder kept in
 * the view tag does the sizing once per inflated view, while the row values are rewritten on every
 * bind.
 */
package com.raltero.twentynine;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import utils.GameHelper;
import utils.PreferenceManager;

final class StoreListAdapter extends BaseAdapter {
   /**
    * Store supplies the product ids, chip images, chip values, prices and font that are read on
    * each bind, with arrays indexed by row position.
    */
   final Store store;

   StoreListAdapter(Store parent) {
      this.store = parent;
   }

   @Override
   public final int getCount() {
      // One more row than product ids. chipImages and prices are read at every position, so they
      // need at least getCount() entries.
      return this.store.productIds.length + 1;
   }

   @Override
   public final Object getItem(int position) {
      // The item is only its boxed position and the id is the same number, so callers get no
      // product object.
      return Integer.valueOf(position);
   }

   @Override
   public final long getItemId(int position) {
      return position;
   }

   @Override
   @SuppressLint({"SetTextI18n"})
   public final View getView(int position, View convertView, ViewGroup parent) {
      // Only a new view is inflated and sized; a recycled convertView keeps its holder and layout.
      if(convertView == null) {
         convertView = this.store.getLayoutInflater().inflate(R.layout.store_list, parent, false);
         StoreItemViewHolder newHolder = new StoreItemViewHolder(this);
         newHolder.frameOuter = (FrameLayout)convertView.findViewById(R.id.main_frame);
         newHolder.frameInner = (FrameLayout)convertView.findViewById(R.id.eraser_text_frame);
         newHolder.infoContainer = (LinearLayout)convertView.findViewById(R.id.chipsContainer);
         newHolder.backgroundImage = (ImageView)convertView.findViewById(R.id.icon_buy);
         newHolder.avatarImage = (ImageView)convertView.findViewById(R.id.top_ribin);
         newHolder.nameText = (TextView)convertView.findViewById(R.id.chips_text);
         newHolder.bidText = (TextView)convertView.findViewById(R.id.erased_chip_text);
         newHolder.handText = (TextView)convertView.findViewById(R.id.erased_chip_text_line);
         newHolder.scoreText = (TextView)convertView.findViewById(R.id.packname);
         newHolder.startButton = (Button)convertView.findViewById(R.id.price);
         // Each tile is a square 270/1280 of screen width, which is 270 pixels at 1280 wide.
         int size = 270 * GameHelper.screenWidth / 1280;
         FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams)newHolder.infoContainer.getLayoutParams();
         containerParams.width = size;
         containerParams.height = size;
         newHolder.infoContainer.setPadding(GameHelper.scaleWidth(15), 0, GameHelper.scaleWidth(15), GameHelper.scaleWidth(15));
         FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams)newHolder.avatarImage.getLayoutParams();
         // The avatarImage is size/3.89 square, about 69 px for size 270. It is shifted up and
         // left by size/2.7, about 100 px, so it reaches outside the top-left corner, and
         // bringToFront draws it above its siblings.
         layoutParam.width = layoutParam.height = (int)((double)size / 3.89D);
         layoutParam.leftMargin = layoutParam.topMargin = (int)(-size / 2.7D);
         newHolder.avatarImage.bringToFront();
         android.widget.LinearLayout.LayoutParams linearParams = (android.widget.LinearLayout.LayoutParams)newHolder.backgroundImage.getLayoutParams();
         linearParams.setMargins(GameHelper.scaleWidth(15), GameHelper.scaleWidth(15), GameHelper.scaleWidth(15), GameHelper.scaleWidth(15));
         layoutParam = (FrameLayout.LayoutParams)newHolder.handText.getLayoutParams();
         // 6/1280 of screen width: 9 px at 1920 wide.
         layoutParam.height = GameHelper.screenWidth * 6 / 1280;
         linearParams = (android.widget.LinearLayout.LayoutParams)newHolder.frameInner.getLayoutParams();
         linearParams.rightMargin = GameHelper.screenWidth * 10 / 1280;
         newHolder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(35.0F));
         newHolder.bidText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(32.0F));
         newHolder.scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(22.0F));
         newHolder.startButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameHelper.scaleWidthF(30.0F));
         newHolder.nameText.setTypeface(this.store.fontHelper.typeface);
         newHolder.bidText.setTypeface(this.store.fontHelper.typeface);
         newHolder.scoreText.setTypeface(this.store.fontHelper.typeface);
         newHolder.startButton.setTypeface(this.store.fontHelper.typeface);
         // The tag holds the holder, so the cast below works for recycled views.
         convertView.setTag(newHolder);
      }

      StoreItemViewHolder holder = (StoreItemViewHolder)convertView.getTag();
      holder.backgroundImage.setImageResource(this.store.chipImages[position]);
      // Rows 4 and 5 get fixed labels and show no chip count; a view recycled from them loses
      // the label and shows its count again.
      if(position == 4) {
         holder.scoreText.setText("Remove Ads");
      } else if(position == 5) {
         holder.scoreText.setText("Restore");
      } else {
         holder.scoreText.setText("");
      }

      if(position != 4 && position != 5) {
         // The count becomes a string before formatWithCommas. VISIBLE is set again because a view
         // recycled from row 4 or 5 had it GONE.
         holder.nameText.setText("" + PreferenceManager.formatWithCommas("" + this.store.chipValues[position]));
         holder.nameText.setVisibility(View.VISIBLE);
      } else {
         holder.nameText.setText("");
         holder.nameText.setVisibility(View.GONE);
      }

      if(position == 4 || position == 5) {
         android.widget.LinearLayout.LayoutParams imageParams = (android.widget.LinearLayout.LayoutParams)holder.backgroundImage.getLayoutParams();
         // These margins change the view's own params in place; other rows set back the margins
         // that the view was made with.
         imageParams.setMargins(GameHelper.scaleWidth(15), GameHelper.scaleWidth(0), GameHelper.scaleWidth(15), GameHelper.scaleWidth(25));
      } else {
         ((android.widget.LinearLayout.LayoutParams)holder.backgroundImage.getLayoutParams()).setMargins(GameHelper.scaleWidth(15), GameHelper.scaleWidth(15), GameHelper.scaleWidth(15), GameHelper.scaleWidth(15));
      }

      // A null entry in prices shows as the text "null" through string concatenation.
      holder.startButton.setText("" + this.store.prices[position]);
      // New listeners are made on each bind, so a recycled view always acts for its current
      // position.
      holder.infoContainer.setOnClickListener(new StoreItemClickListener(this, position));
      holder.startButton.setOnClickListener(new StoreItemTapListener(this, position));
      return convertView;
   }

}
