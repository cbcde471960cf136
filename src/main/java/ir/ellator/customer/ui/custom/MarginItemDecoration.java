/*
 * Adds spacing between RecyclerView items, choosing horizontal, vertical or grid rules from the
 * layout manager on first use and caching that choice. Each item gets the spacing on sides that
 * face a neighbour and zero on sides at the list's outer edges.
 */
package ir.ellator.customer.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.ellator.customer.R;

public class MarginItemDecoration extends RecyclerView.ItemDecoration {
	/**
	 * Cached layout kind: -1 unresolved, 0 horizontal, 1 vertical, 2 grid. Once resolved it is
	 * never checked again, so a later change of layout manager keeps the old rules. If no case
	 * matches, it stays -1 and no offsets are set.
	 */
	public int layoutType;
	public final int spacing;
	
	public MarginItemDecoration( @NonNull final Context context ) {
		// getDimension already answers in pixels.
		spacing = ( int ) ( context.getResources().getDimension(R.dimen.space_large) / 8 );
		layoutType = -1;
	}
	
	@Override
	public void getItemOffsets(
			@NonNull final Rect outRect, @NonNull final View view,
			@NonNull final RecyclerView parent, @NonNull final RecyclerView.State state
	) {
		final int position = parent.getChildViewHolder(view).getAdapterPosition(),
		          itemCount = state.getItemCount();
		
		if ( layoutType == -1 ) {
			final RecyclerView.LayoutManager manager = parent.getLayoutManager();
			int layoutType = -1;
			
			if ( manager instanceof GridLayoutManager ) {
				layoutType = 2;
			} else if ( manager instanceof LinearLayoutManager ) {
				final LinearLayoutManager layoutManager = ( LinearLayoutManager ) manager;
				
				if ( layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL ) {
					layoutType = 0;
				} else if ( layoutManager.getOrientation() == LinearLayoutManager.VERTICAL ) {
					layoutType = 1;
				}
			}
			
			this.layoutType = layoutType;
		}
		
		switch ( layoutType ) {
			// Horizontal
			case 0:
				// For a row of 3 items, item 0 gets only a left offset, item 1 gets both, and item
				// 2 gets only a right offset.
				outRect.left = position == itemCount - 1 ? 0 : spacing;
				outRect.right = position == 0 ? 0 : spacing;
				outRect.top = 0;
				outRect.bottom = 0;
				break;
			
			// Vertical
			case 1:
				outRect.left = 0;
				outRect.right = 0;
				outRect.top = position == 0 ? 0 : spacing;
				outRect.bottom = position == itemCount - 1 ? 0 : spacing;
				break;
			
			// Grid
			case 2:
				// The span comes from the position, so it assumes one span per item. With 3 spans
				// and 7 items, position 4 is span 1 in row 1 of rows 0 to 2 and gets spacing on
				// all four sides. Position 6 is span 0 in the last row and gets 0 on the right and
				// bottom.
				final int spanCount = ( ( GridLayoutManager ) parent.getLayoutManager() )
						.getSpanCount(),
						span = position % spanCount;
				
				outRect.left = span == spanCount - 1 ? 0 : spacing;
				outRect.right = span == 0 ? 0 : spacing;
				outRect.top = position / spanCount == 0 ? 0 : spacing;
				outRect.bottom = position / spanCount == ( itemCount - 1 ) / spanCount ? 0 : spacing;
				break;
		}
	}
}
