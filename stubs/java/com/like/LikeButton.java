// Stand-in for the Like Button library (com.like): LikeButton.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/** Shows a filled star when liked; a tap flips the state and tells the listener. */
public class LikeButton extends AppCompatImageView implements View.OnClickListener {
    private boolean liked;
    private OnLikeListener likeListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLiked(false);
        setOnClickListener(this);
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setImageResource(liked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    public void onClick(View view) {
        setLiked(!liked);
        if (likeListener == null) return;
        if (liked) likeListener.liked(this);
        else likeListener.unLiked(this);
    }
}
