/*
 * Abstract data-binding base for a screen with a send button, a scroll view, an editable text
 * field, a recycler and a tag container. The constructor stores these as public final fields, and
 * a subclass implements setViewModel for a TriageFormViewModel.
 */
package com.meltalin.link.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.meltalin.link.triage.TriageFormViewModel;

public abstract class NoteEditBinding extends ViewDataBinding {

	/**
	 * Protected model slot that this class never assigns; the abstract setViewModel decides its
	 * use.
	 */
	protected TriageFormViewModel mNoteModel;
	public final AppCompatButton fileSendButton;
	public final ScrollView scrollView;
	public final EditText editText;
	public final RecyclerView recycler;
	/**
	 * TagContainerLayout comes from the co.lujun androidtagview library, not from the platform or
	 * AndroidX.
	 */
	public final TagContainerLayout tagLayout;

	protected NoteEditBinding(Object bindingComponent, View root, int localFieldCount
		, AppCompatButton fileSendButton
		, ScrollView scrollView
		, EditText editText
		, ConstraintLayout layout
		, RecyclerView recycler
		, TagContainerLayout tagLayout
		, AppCompatTextView title) {
		super(bindingComponent, root, localFieldCount);
		this.fileSendButton = fileSendButton;
		this.scrollView = scrollView;
		this.editText = editText;
		this.recycler = recycler;
		this.tagLayout = tagLayout;
	}

	public abstract void setViewModel(TriageFormViewModel NoteModel);


}
