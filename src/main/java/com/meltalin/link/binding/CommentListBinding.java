/*
 * Keeps typed references to a comment input, a RecyclerView of comments and a word count label for
 * a subclass that binds a DocumentsAndNotesPresenter held in model.
 */
package com.meltalin.link.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CommentListBinding extends ViewDataBinding {

    public final android.view.View guideline;

    public final com.google.android.material.textfield.TextInputEditText comment;

    public final androidx.recyclerview.widget.RecyclerView commentList;

    public final androidx.appcompat.widget.AppCompatTextView wordCount;

    /**
     * view3 and view4 hold the views passed as line and text5.
     */
    public final android.view.View view3;

    public final android.view.View view4;

    /**
     * Null until the subclass stores a presenter; setViewModel is abstract here.
     */
    @Nullable
    protected com.meltalin.link.booking.presenter.DocumentsAndNotesPresenter model;

    public abstract void setViewModel(@Nullable com.meltalin.link.booking.presenter.DocumentsAndNotesPresenter Model);

    /**
     * Thirteen positional views arrive and six are kept, some under new names, such as comment
     * from comment2 and wordCount from wordCount2. commentLayout, title, required, caption, text,
     * text1 and text2 are dropped. Runs of neighbouring TextView arguments let a swapped pair
     * compile silently.
     */
    protected CommentListBinding(Object component, View view, int localFieldCount
                , android.view.View guideline
                , com.google.android.material.textfield.TextInputEditText comment2
                , androidx.recyclerview.widget.RecyclerView commentList2
                , com.google.android.material.textfield.TextInputLayout commentLayout
                , androidx.appcompat.widget.AppCompatTextView title
                , androidx.appcompat.widget.AppCompatTextView required
                , androidx.appcompat.widget.AppCompatTextView caption
                , android.widget.TextView text
                , android.widget.TextView text1
                , android.widget.TextView text2
                , androidx.appcompat.widget.AppCompatTextView wordCount2
                , android.view.View line
                , android.view.View text5
        ) {
                super(component, view, localFieldCount );
                this.guideline = guideline;
                this.comment = comment2;
                this.commentList = commentList2;
                this.wordCount = wordCount2;
                this.view3 = line;
                this.view4 = text5;
    }
}
