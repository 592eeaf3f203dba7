/*
 * Keeps the views of a detail layout and its included layout bindings in step with an
 * AppointmentDetailPresenter, using Android data binding. mapBindings gathers views and include
 * bindings into numbered slots; the constructor then casts and caches them, registers the includes
 * as children and marks everything dirty. Change notices reach onFieldChange, which routes each
 * source by its local field id to a handler that sets one bit in dirtyFlags under the object lock.
 * executeBindings snapshots and clears those bits, rereads only the presenter values whose masks
 * match, writes text and visibility, hands the presenter to every include and then runs the
 * includes' own bindings. Taps come back through notifyClick from three ClickListener instances.
 */
package com.meltalin.link.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.appointment.presenter.AppointmentDetailPresenter;
import com.meltalin.link.click.ClickListener;

/**
 * Implements ClickCallback so the ClickListener objects built in the constructor can report taps,
 * tagged with their numeric id, back to notifyClick.
 */
public class DetailScreenBindingImpl extends DetailScreenBinding implements ClickListener.ClickCallback {

	/**
	 * For a parent slot, lists the include tags inside it together with the slots and layout
	 * resources their bindings take. Slot 1, for example, holds nine includes placed at slots 31
	 * to 35, 43, 44, 46 and 48.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps view ids to slots so that mapBindings stores those views too. R.id.scrollView2 goes to
	 * slot 49, which the private constructor casts to NestedScrollView.
	 */
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Slot 0, the outermost view, which hosts the toolbar_layout include at slot 30.
	 */
	private final ConstraintLayout rootLayout;
	/**
	 * The physician_refund_layout include from slot 41. It receives the presenter through
	 * setModel, and its root follows isRefundVisible.
	 */
	private final ProfileLayoutBinding physicianRefundBinding;
	/**
	 * The physician_insurance_layout include from slot 42. Its root follows
	 * isPhysicianInsuranceVisible.
	 */
	private final AppointmentCardBinding physicianInsuranceBinding;
	/**
	 * The add_physician_participant_layout include from slot 45. It only receives the presenter
	 * and has no visibility rule in this class.
	 */
	private final DialogButtonsBinding addPhysicianParticipantBinding;
	/**
	 * Slot 23, which shows getSubtitle.
	 */
	private final TextView subtitleView;
	/**
	 * Slot 68, found through R.id.tv_physician_notes_text. It shows getFollowUpInstruction and is
	 * rewritten on a new presenter or a full rebind.
	 */
	private final TextView physicianNotesText;
	/**
	 * The add_participant_layout include from slot 39. It only receives the presenter here.
	 */
	private final AddParticipantLayoutBinding addParticipantBinding;
	/**
	 * The three listeners carry ids 3, 1 and 2, and they are attached to their views only in a
	 * pass where bit 37 is dirty.
	 */
	private final View.OnClickListener clickListenerThree;
	private final View.OnClickListener clickListenerOne;
	private final View.OnClickListener clickListenerTwo;
	
	/**
	 * Bit 0 is a new presenter or a notice for all its properties. Bit k, for k from 1 to 15, is a
	 * change in the include registered as local field k. Bits 16 to 36 are single presenter
	 * properties, and bit 37 is a full invalidation. executeBindings adds bits 38 to 63 to its
	 * local copy only, to record which branch each visibility took. The -1 start value is replaced
	 * by invalidateAll at the end of the constructor.
	 */
	private long dirtyFlags = -1L;
	/**
	 * Zeroed together with dirtyFlags in executeBindings and invalidateAll, and checked by
	 * hasPendingBindings.
	 */
	private long dirtyFlagsHigh = -1L;

	static {
		// Slot numbers here and in sViewsWithIds must match the casts in the private constructor.
		// For example, slot 30, the toolbar_layout include inside slot 0, is cast there to
		// ToolbarLayoutBinding, so renumbering only one side breaks the casts.
		sIncludes = new ViewDataBinding.IncludedLayouts(68);
		sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{30}, new int[]{R.layout.toolbar_layout});
		sIncludes.setIncludes(1, new String[]{"appointment_detail_top_layout", "physician_details_layout", "rating_details_layout", "fda_prescription_details_layout", "physician_document_layout", "patient_notes_layout", "patient_documents_layout", "prescription_details_layout", "payment_insurance_layout"}, new int[]{31, 32, 33, 34, 35, 43, 44, 46, 48}, new int[]{R.layout.appointment_detail_top_layout, R.layout.physician_details_layout, R.layout.rating_details_layout, R.layout.fda_prescription_details_layout, R.layout.physician_document_layout, R.layout.patient_notes_layout, R.layout.patient_documents_layout, R.layout.prescription_details_layout, R.layout.payment_insurance_layout});
		sIncludes.setIncludes(4, new String[]{"prescription_details_layout"}, new int[]{36}, new int[]{R.layout.prescription_details_layout});
		sIncludes.setIncludes(6, new String[]{"patient_details_layout", "physician_patient_details_layout"}, new int[]{37, 38}, new int[]{R.layout.patient_details_layout, R.layout.physician_patient_details_layout});
		sIncludes.setIncludes(8, new String[]{"add_participant_layout"}, new int[]{39}, new int[]{R.layout.add_participant_layout});
		sIncludes.setIncludes(10, new String[]{"physician_payment_detail_layout", "physician_refund_layout"}, new int[]{40, 41}, new int[]{R.layout.physician_payment_detail_layout, R.layout.physician_refund_layout});
		sIncludes.setIncludes(13, new String[]{"physician_insurance_layout"}, new int[]{42}, new int[]{R.layout.physician_insurance_layout});
		sIncludes.setIncludes(19, new String[]{"add_physician_participant_layout"}, new int[]{45}, new int[]{R.layout.add_physician_participant_layout});
		sIncludes.setIncludes(25, new String[]{"physician_document_layout"}, new int[]{47}, new int[]{R.layout.physician_document_layout});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.scrollView2, 49);
		sViewsWithIds.put(R.id.divider, 50);
		sViewsWithIds.put(R.id.view_divider_1, 51);
		sViewsWithIds.put(R.id.tv_fda_prescription_details, 52);
		sViewsWithIds.put(R.id.view_divider_2, 53);
		sViewsWithIds.put(R.id.tv_patient_prescription, 54);
		sViewsWithIds.put(R.id.view_divider_prescription_details, 55);
		sViewsWithIds.put(R.id.tv_patient_details, 56);
		sViewsWithIds.put(R.id.tv_add_participant, 57);
		sViewsWithIds.put(R.id.tv_insurance, 58);
		sViewsWithIds.put(R.id.tv_triage, 59);
		sViewsWithIds.put(R.id.tv_default_txt, 60);
		sViewsWithIds.put(R.id.tv_add_participant_physician, 61);
		sViewsWithIds.put(R.id.prescription_divider, 62);
		sViewsWithIds.put(R.id.tv_physician_notes, 63);
		sViewsWithIds.put(R.id.rl_physician_notes, 64);
		sViewsWithIds.put(R.id.tv_physician_doc, 65);
		sViewsWithIds.put(R.id.tv_text, 66);
		sViewsWithIds.put(R.id.tv_title_cancellation_charges, 67);
		sViewsWithIds.put(R.id.tv_physician_notes_text, 68);

	}

	public DetailScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the root once and fills the 69-slot array that the private constructor
		// consumes.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
	}

	/**
	 * Casts each slot to the view or binding type that the superclass constructor expects, so a
	 * slot holding another type fails here with ClassCastException. The 16 matches the local field
	 * ids 0 to 15 that onFieldChange routes.
	 */
	private DetailScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 16, (AppointmentDetailTopLayoutBinding) bindings[31], (AppCompatButton) bindings[16], (ConstraintLayout) bindings[1], (View) bindings[50], (ImageView) bindings[24], (ListPanelBinding) bindings[34], (ToolbarLayoutBinding) bindings[30], (AppCompatImageView) bindings[5], (PrescriptionDetailsLayoutBinding) bindings[36], (PrescriptionDetailsLayoutBinding) bindings[46], (SectionBinding) bindings[37], (ContentSelectionBinding) bindings[38], (ItemListBinding) bindings[44], (PatientNotesLayoutBinding) bindings[43], (PanelLayoutBinding) bindings[48], (RelativeLayout) bindings[6], (StatusBinding) bindings[32], (ListScreenBinding) bindings[35], (ListScreenBinding) bindings[47], (RelativeLayout) bindings[22], (AppointmentDetailsBinding) bindings[40], (View) bindings[62], (RatingPanelBinding) bindings[33], (RelativeLayout) bindings[8], (RelativeLayout) bindings[19], (RelativeLayout) bindings[13], (RelativeLayout) bindings[4], (RelativeLayout) bindings[10], (RelativeLayout) bindings[25], (RelativeLayout) bindings[64], (RelativeLayout) bindings[26], (NestedScrollView) bindings[49], (TextView) bindings[2], (RelativeLayout) bindings[15], (TextView) bindings[57], (TextView) bindings[61], (TextView) bindings[29], (TextView) bindings[60], (TextView) bindings[52], (TextView) bindings[58], (TextView) bindings[56], (TextView) bindings[18], (TextView) bindings[14], (TextView) bindings[54], (TextView) bindings[11], (TextView) bindings[65], (TextView) bindings[3], (TextView) bindings[63], (TextView) bindings[21], (TextView) bindings[12], (TextView) bindings[28], (TextView) bindings[66], (TextView) bindings[67], (TextView) bindings[59], (TextView) bindings[27], (View) bindings[51], (View) bindings[53], (View) bindings[7], (View) bindings[17], (View) bindings[9], (View) bindings[55], (View) bindings[20]);
		
		// setContainedBinding makes this binding the container of each include, so the include's
		// own rebind requests are routed through this binding.
		this.setContainedBinding(this.submitButton);
		this.physicianNotesText = (TextView) bindings[68];
		// Views that mapBindings located by their binding tags have those tags cleared once they
		// are cached, here and for each view below that calls setTag(null).
		this.contentLayout.setTag(null);
		this.iconImage.setTag(null);
		this.arrowImage.setTag(null);
		this.setContainedBinding(this.includedHeader);
		this.setContainedBinding(this.includedTabs);
		this.layoutFirst.setTag(null);
		this.setContainedBinding(this.includedToolbar);
		this.setContainedBinding(this.includedItemOne);
		// The outermost view is cast from slot 0 and, like the other tagged views, has its tag
		// cleared.
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.physicianRefundBinding = (ProfileLayoutBinding) bindings[41];
		this.setContainedBinding(this.physicianRefundBinding);
		this.physicianInsuranceBinding = (AppointmentCardBinding) bindings[42];
		this.setContainedBinding(this.physicianInsuranceBinding);
		this.addPhysicianParticipantBinding = (DialogButtonsBinding) bindings[45];
		this.setContainedBinding(this.addPhysicianParticipantBinding);
		this.subtitleView = (TextView) bindings[23];
		this.subtitleView.setTag(null);
		this.addParticipantBinding = (AddParticipantLayoutBinding) bindings[39];
		this.setContainedBinding(this.addParticipantBinding);
		this.setContainedBinding(this.includedItemTwo);
		this.setContainedBinding(this.physicianRefundLayout);
		this.setContainedBinding(this.physicianInsuranceLayout);
		this.setContainedBinding(this.layoutSecond);
		this.setContainedBinding(this.addPhysicianParticipantLayout);
		this.layoutThird.setTag(null);
		this.setContainedBinding(this.addParticipantLayout);
		this.setContainedBinding(this.includedSection);
		this.setContainedBinding(this.includedInsurance);
		this.layoutFourth.setTag(null);
		this.setContainedBinding(this.includedBanner);
		this.setContainedBinding(this.includedFooter);
		this.layoutFifth.setTag(null);
		this.layoutSixth.setTag(null);
		this.layoutSeventh.setTag(null);
		this.layoutEighth.setTag(null);
		this.layoutTenth.setTag(null);
		this.titleText.setTag(null);
		this.layoutEleventh.setTag(null);
		this.summaryText.setTag(null);
		this.dateText.setTag(null);
		this.timeText.setTag(null);
		this.statusText.setTag(null);
		this.amountText.setTag(null);
		this.labelText.setTag(null);
		this.valueText.setTag(null);
		this.noteText.setTag(null);
		this.footerText.setTag(null);
		this.divider3.setTag(null);
		this.divider4.setTag(null);
		this.divider5.setTag(null);
		this.divider7.setTag(null);
		this.view9.setTag(null);
		this.view20.setTag(null);
		// setRootTag stores this binding on root, so the binding can later be looked up from that
		// view.
		this.setRootTag(root);
		// Listener ids must match the cases in notifyClick, and each listener calls back into this
		// object.
		this.clickListenerThree = new ClickListener(this, 3);
		this.clickListenerOne = new ClickListener(this, 1);
		this.clickListenerTwo = new ClickListener(this, 2);
		// invalidateAll comes last because it calls invalidateAll on every include field, all of
		// which must be assigned by now. Its bit 37 also makes the first pass wire up the click
		// listeners.
		this.invalidateAll();
	}

	/**
	 * Field id 0, a notice for all of this include's properties, sets bit 1, the bit for local
	 * field 1. Any other id returns false, so no rebind is asked for. No mask in executeBindings
	 * tests bits 1 to 15. The bit keeps hasPendingBindings true until the next pass, which ends by
	 * running executeBindingsOn on the includes. The handlers below follow the same pattern, with
	 * local field k setting 1L << k.
	 */
	private boolean onChangePrescriptionDetails(PrescriptionDetailsLayoutBinding prescriptionDetails, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Takes the same binding type as onChangePrescriptionDetails. The two includes are told apart
	 * only by local field id, 7 here against 1 there, which gives bit 7 (128).
	 */
	private boolean onChangeNestedPrescriptionDetails(PrescriptionDetailsLayoutBinding nestedPrescriptionDetails, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 128L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePatientDetails(SectionBinding patientDetails, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 1024L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePhysicianPatientDetails(ContentSelectionBinding physicianPatientDetails, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 4096L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePatientDocuments(ItemListBinding patientDocuments, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 64L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePatientNotes(PatientNotesLayoutBinding patientNotes, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 16384L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePaymentInsurance(PanelLayoutBinding paymentInsurance, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 256L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePhysicianDetails(StatusBinding physicianDetails, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 2048L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 9 sets bit 9 (512). onChangePhysicianDocumentAlt handles the other
	 * ListScreenBinding include under local field 4.
	 */
	private boolean onChangePhysicianDocument(ListScreenBinding physicianDocument, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 512L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 4 sets bit 4 (16) for the second ListScreenBinding include.
	 */
	private boolean onChangePhysicianDocumentAlt(ListScreenBinding physicianDocumentAlt, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 16L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePhysicianPaymentDetail(AppointmentDetailsBinding physicianPaymentDetail, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeRatingDetails(RatingPanelBinding ratingDetails, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 8192L;
			}
			return true;
		}
		return false;
	}

	/**
	 * BR 0 marks the whole presenter through bit 0, which every mask in executeBindings contains.
	 * Each other id maps to one bit from 16 to 36. For example, id 77 sets bit 36 (68719476736),
	 * which only the timeText mask 0x3000000001 contains. Unknown ids return false, so no
	 * rebind is requested.
	 */
	private boolean onChangeViewModel(AppointmentDetailPresenter model, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		} else if (fieldId == 710) {
			synchronized(this) {
				this.dirtyFlags |= 65536L;
			}
			return true;
		} else if (fieldId == 573) {
			synchronized(this) {
				this.dirtyFlags |= 131072L;
			}
			return true;
		} else if (fieldId == 580) {
			synchronized(this) {
				this.dirtyFlags |= 262144L;
			}
			return true;
		} else if (fieldId == 328) {
			synchronized(this) {
				this.dirtyFlags |= 524288L;
			}
			return true;
		} else if (fieldId == 711) {
			synchronized(this) {
				this.dirtyFlags |= 1048576L;
			}
			return true;
		} else if (fieldId == 489) {
			synchronized(this) {
				this.dirtyFlags |= 2097152L;
			}
			return true;
		} else if (fieldId == 349) {
			synchronized(this) {
				this.dirtyFlags |= 4194304L;
			}
			return true;
		} else if (fieldId == 574) {
			synchronized(this) {
				this.dirtyFlags |= 8388608L;
			}
			return true;
		} else if (fieldId == 591) {
			synchronized(this) {
				this.dirtyFlags |= 16777216L;
			}
			return true;
		} else if (fieldId == 570) {
			synchronized(this) {
				this.dirtyFlags |= 33554432L;
			}
			return true;
		} else if (fieldId == 608) {
			synchronized(this) {
				this.dirtyFlags |= 67108864L;
			}
			return true;
		} else if (fieldId == 701) {
			synchronized(this) {
				this.dirtyFlags |= 134217728L;
			}
			return true;
		} else if (fieldId == 493) {
			synchronized(this) {
				this.dirtyFlags |= 268435456L;
			}
			return true;
		} else if (fieldId == 575) {
			synchronized(this) {
				this.dirtyFlags |= 536870912L;
			}
			return true;
		} else if (fieldId == 572) {
			synchronized(this) {
				this.dirtyFlags |= 1073741824L;
			}
			return true;
		} else if (fieldId == 379) {
			synchronized(this) {
				this.dirtyFlags |= 2147483648L;
			}
			return true;
		} else if (fieldId == 525) {
			synchronized(this) {
				this.dirtyFlags |= 4294967296L;
			}
			return true;
		} else if (fieldId == 592) {
			synchronized(this) {
				this.dirtyFlags |= 8589934592L;
			}
			return true;
		} else if (fieldId == 458) {
			synchronized(this) {
				this.dirtyFlags |= 17179869184L;
			}
			return true;
		} else if (fieldId == 457) {
			synchronized(this) {
				this.dirtyFlags |= 34359738368L;
			}
			return true;
		} else if (fieldId == 77) {
			synchronized(this) {
				this.dirtyFlags |= 68719476736L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeAppointmentTopLayout(AppointmentDetailTopLayoutBinding appointmentTopLayout, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeFdaLayout(ListPanelBinding fdaLayout, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 32768L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeToolbarLayout(ToolbarLayoutBinding toolbarLayout, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 32L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Runs on each tap of a view carrying one of the three listeners. A sourceId outside 1 to 3
	 * matches no case.
	 */
	@Override
	public final void notifyClick(int sourceId, View callbackView) {
		// The model is read into a local on each click, and with no presenter the click does
		// nothing. Id 3 comes from arrowImage, id 1 from layoutFirst and id 2 from contentLayout.
		switch (sourceId) {

			case 3:
				AppointmentDetailPresenter viewModel = this.model;
				if (viewModel != null) {
					viewModel.isCancelButtonVisible();
				}
				break;

			case 1:
				AppointmentDetailPresenter presenter = this.model;
				if (presenter != null) {
					presenter.dosageInstruction();
				}
				break;

			case 2:
				AppointmentDetailPresenter detailPresenter = this.model;
				if (detailPresenter != null) {
					detailPresenter.onOpenMapClicked();
				}
				break;
		}
	}

	@Override
	protected void executeBindings() {
		// Copying the flags and zeroing both fields under the lock means that a notice arriving
		// during this pass sets a fresh bit for the next pass rather than being wiped at the end.
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
			this.dirtyFlagsHigh = 0L;
		}
		// The presenter is read into a local once, so every getter in this pass asks the same
		// object even if setModel swaps it in the meantime.
		AppointmentDetailPresenter model = this.model;
		// Each value below is computed and written under the same mask. A section whose bits are
		// clean therefore keeps what its views already show instead of taking these defaults.
		String footerTextValue = null;
		boolean canShowArrow = false;
		int certificateVisibility = View.VISIBLE;
		String locationName = null;
		String certificateTitle = null;
		int layoutTenthVisibility = View.VISIBLE;
		String subtitle = null;
		int paymentDetailVisibility = View.VISIBLE;
		boolean physicianInsuranceVisible = false;
		int iconVisibility = View.VISIBLE;
		int patientNotesVisibility = View.VISIBLE;
		int layoutEleventhVisibility = View.VISIBLE;
		int layoutFourthVisibility = View.VISIBLE;
		int layoutSixthVisibility = View.VISIBLE;
		String noteTextValue = null;
		String submitButtonText = null;
		int prescriptionDetailsVisibility = View.VISIBLE;
		int physicianInsuranceVisibility = View.VISIBLE;
		int refundVisibility = View.VISIBLE;
		int physicianDocumentVisibility = View.VISIBLE;
		int layoutSecondVisibility = View.VISIBLE;
		int layoutThirdVisibility = View.VISIBLE;
		int layoutSeventhVisibility = View.VISIBLE;

		// Bits 0 and 16 to 37 cover a new presenter, any tracked property and a full invalidation.
		// A change flagged only in include bits 1 to 15 skips every presenter read.
		if ((dirtyFlags & 0x3fffff0001L) != 0L) {
			// Property id 77 sets bit 36, so only that id, bit 0 or bit 37 causes getLocationName
			// to be read again. With no model, null goes to timeText.
			if ((dirtyFlags & 0x3000000001L) != 0L && model != null) {
				locationName = model.getLocationName();
			}
			long layoutTenthFlags = dirtyFlags & 0x2200000001L;
			if (layoutTenthFlags != 0L) {
				// safeUnbox turns a null Boolean, and so a null model, into false. The section is
				// then hidden with View.GONE rather than shown with View.VISIBLE.
				boolean layoutTenthVisible = ViewDataBinding.safeUnbox(model != null ? model.isLayoutTenthVisible() : null);
				if (layoutTenthFlags != 0L) {
					dirtyFlags |= layoutTenthVisible ? 144115188075855872L : 72057594037927936L;
				}
				layoutTenthVisibility = layoutTenthVisible ? View.VISIBLE : View.GONE;
			}
			// Refreshed by property id 379 (bit 31). getSubtitle feeds subtitleView.
			if ((dirtyFlags & 0x2080000001L) != 0L && model != null) {
				subtitle = model.getSubtitle();
			}
			// With no model the payment detail is hidden. With a model, the default VISIBLE keeps it
			// visible unless isPaymentDetailVisible returns false.
			if ((dirtyFlags & 0x2000800001L) != 0L && (model != null ? !model.isPaymentDetailVisible() : true)) {
				paymentDetailVisibility = View.GONE;
			}
			// Without a model, physicianInsuranceVisible stays false and the insurance views are
			// hidden. The flag lives outside the block because the arrow step after this block
			// falls back on it.
			if ((dirtyFlags & 0x2000100001L) != 0L) {
				if (model != null) {
					physicianInsuranceVisible = model.isPhysicianInsuranceVisible();
				}
				physicianInsuranceVisibility = physicianInsuranceVisible ? View.VISIBLE : View.GONE;
			}
			// With no model the ternary yields null, safeUnbox turns it into false and arrowImage
			// is hidden. When isIconVisible yields true, VISIBLE stays.
			if ((dirtyFlags & 0x2100000001L) != 0L && !ViewDataBinding.safeUnbox(model != null ? model.isIconVisible() : null)) {
				iconVisibility = View.GONE;
			}
			long patientNotesFlags = dirtyFlags & 0x2002000001L;
			if (patientNotesFlags != 0L) {
				boolean patientNotesVisible = ViewDataBinding.safeUnbox(model != null ? model.isPatientNotesVisible() : null);
				if (patientNotesFlags != 0L) {
					dirtyFlags |= patientNotesVisible ? 2305843009213693952L : 1152921504606846976L;
				}
				patientNotesVisibility = patientNotesVisible ? View.VISIBLE : View.GONE;
			}
			long physicianDocumentFlags = dirtyFlags & 0x2000020001L;
			if (physicianDocumentFlags != 0L) {
				// These getters are called directly, without safeUnbox, so a null model just
				// yields false and the section is hidden.
				boolean physicianDocumentVisible = model != null ? model.isPhysicianDocumentVisible() : false;
				if (physicianDocumentFlags != 0L) {
					dirtyFlags |= physicianDocumentVisible ? 2199023255552L : 1099511627776L;
				}
				physicianDocumentVisibility = physicianDocumentVisible ? View.VISIBLE : View.GONE;
			}
			// Mask bits 19 and 20 make both canShowArrow (id 328) and isPhysicianInsuranceVisible
			// (id 711) recompute the arrow. With no model, canShowArrow stays false.
			long arrowCheckFlags = dirtyFlags & 0x2000180001L;
			if (arrowCheckFlags != 0L) {
				if (model != null) {
					canShowArrow = model.canShowArrow();
				}
				if (arrowCheckFlags != 0L) {
					// Bit 49 goes into the local copy only, and the test after this block reads it
					// to look up insurance visibility again. Bit 48 marks the false branch.
					if (canShowArrow) {
						dirtyFlags |= 0x2000000000000L;
					} else {
						dirtyFlags |= 0x1000000000000L;
					}
				}
			}
			if ((dirtyFlags & 0x2004000001L) != 0L && !ViewDataBinding.safeUnbox(model != null ? model.isLayoutEleventhVisible() : null)) {
				layoutEleventhVisibility = View.GONE;
			}
			long layoutFourthFlags = dirtyFlags & 0x2010000001L;
			if (layoutFourthFlags != 0L) {
				boolean layoutFourthVisible = model != null ? model.isLayoutFourthVisible() : false;
				if (layoutFourthFlags != 0L) {
					dirtyFlags |= layoutFourthVisible ? 9007199254740992L : 4503599627370496L;
				}
				layoutFourthVisibility = layoutFourthVisible ? View.VISIBLE : View.GONE;
			}
			long layoutSixthFlags = dirtyFlags & 0x2000040001L;
			if (layoutSixthFlags != 0L) {
				boolean layoutSixthVisible = model != null ? model.isLayoutSixthVisible() : false;
				if (layoutSixthFlags != 0L) {
					dirtyFlags |= layoutSixthVisible ? 549755813888L : 274877906944L;
				}
				layoutSixthVisibility = layoutSixthVisible ? View.VISIBLE : View.GONE;
			}
			long layoutSecondFlags = dirtyFlags & 0x2040000001L;
			if (layoutSecondFlags != 0L) {
				boolean layoutSecondVisible = model != null ? model.isLayoutSecondVisible() : false;
				if (layoutSecondFlags != 0L) {
					dirtyFlags |= layoutSecondVisible ? Long.MIN_VALUE : 4611686018427387904L;
				}
				layoutSecondVisibility = layoutSecondVisible ? View.VISIBLE : View.GONE;
			}
			if ((dirtyFlags & 0x2800000001L) != 0L && model != null) {
				noteTextValue = model.getNoteText();
			}
			long layoutSeventhFlags = dirtyFlags & 0x2000400001L;
			if (layoutSeventhFlags != 0L) {
				boolean layoutSeventhVisible = model != null ? model.isLayoutSeventhVisible() : false;
				if (layoutSeventhFlags != 0L) {
					dirtyFlags |= layoutSeventhVisible ? 36028797018963968L : 18014398509481984L;
				}
				layoutSeventhVisibility = layoutSeventhVisible ? View.VISIBLE : View.GONE;
			}
			long refundFlags = dirtyFlags & 0x2001000001L;
			if (refundFlags != 0L) {
				boolean refundVisible = model != null ? model.isRefundVisible() : false;
				if (refundFlags != 0L) {
					dirtyFlags |= refundVisible ? 140737488355328L : 70368744177664L;
				}
				refundVisibility = refundVisible ? View.VISIBLE : View.GONE;
			}
			long certificateFlags = dirtyFlags & 0x2000010001L;
			if (certificateFlags != 0L) {
				// With no model this is false, so valueText gets the physician_notes_and_documents
				// string and the three views tied to certificateVisibility are hidden. If
				// isMedicalCertificate is true, valueText gets medical_certificate and those views
				// are VISIBLE.
				boolean medicalCertificate = model != null ? model.isMedicalCertificate() : false;
				if (certificateFlags != 0L) {
					if (medicalCertificate) {
						dirtyFlags |= 0x80000000000L;
						dirtyFlags |= 576460752303423488L;
					} else {
						dirtyFlags |= 0x40000000000L;
						dirtyFlags |= 288230376151711744L;
					}
				}
				// The text of valueText follows isMedicalCertificate, while its visibility is set
				// further down from isPhysicianDocumentVisible.
				certificateTitle = this.valueText.getResources().getString(medicalCertificate ? R.string.medical_certificate : R.string.physician_notes_and_documents);
				certificateVisibility = medicalCertificate ? View.VISIBLE : View.GONE;
			}
			// Property id 701 (bit 27). The text lands on contentLayout further down.
			if ((dirtyFlags & 0x2008000001L) != 0L && model != null) {
				submitButtonText = model.getSubmitButtonText();
			}
			long layoutThirdFlags = dirtyFlags & 0x2000200001L;
			if (layoutThirdFlags != 0L) {
				boolean layoutThirdVisible = ViewDataBinding.safeUnbox(model != null ? model.isLayoutThirdVisible() : null);
				if (layoutThirdFlags != 0L) {
					dirtyFlags |= layoutThirdVisible ? 2251799813685248L : 1125899906842624L;
				}
				layoutThirdVisibility = layoutThirdVisible ? View.VISIBLE : View.GONE;
			}
			if ((dirtyFlags & 0x2400000001L) != 0L && model != null) {
				footerTextValue = model.getFooterText();
			}
			long prescriptionFlags = dirtyFlags & 0x2020000001L;
			if (prescriptionFlags != 0L) {
				boolean prescriptionDetailsVisible = model != null ? model.isPrescriptionDetailsVisible() : false;
				if (prescriptionFlags != 0L) {
					dirtyFlags |= prescriptionDetailsVisible ? 35184372088832L : 17592186044416L;
				}
				prescriptionDetailsVisibility = prescriptionDetailsVisible ? View.VISIBLE : View.GONE;
			}
		}
		// The arrow visibility depends on the insurance visibility, so it is re-read here when needed.
		if ((dirtyFlags & 0x2000000000000L) != 0L) {
			boolean insuranceVisible = model != null ? model.isPhysicianInsuranceVisible() : physicianInsuranceVisible;
			physicianInsuranceVisibility = insuranceVisible ? View.VISIBLE : View.GONE;
		}
		long arrowDirtyFlags = dirtyFlags & 0x2000180001L;
		// The arrow shows only when canShowArrow is true and insurance is visible. True with
		// visible insurance gives VISIBLE; false gives GONE whatever insurance is. The VISIBLE used for a clean
		// mask is never applied.
		int arrowVisibility = arrowDirtyFlags != 0L ? (canShowArrow ? physicianInsuranceVisibility : View.GONE) : View.VISIBLE;
		// Only bit 0 or bit 37 opens this block, meaning a new presenter or a full invalidation.
		// Every include gets the presenter here, so the executeBindingsOn calls at the end bind it
		// in the same pass. Single-property notices do not send it again.
		if ((dirtyFlags & 0x2000000001L) != 0L) {
			// the physician's notes under their heading, for both sides
			TextViewBindingAdapter.setText(this.physicianNotesText, model != null ? model.getFollowUpInstruction() : null);
			this.submitButton.setViewModel(model);
			this.includedHeader.setViewModel(model);
			this.includedToolbar.setViewModel(model);
			this.includedItemOne.setViewModel(model);
			this.physicianRefundBinding.setModel(model);
			this.physicianInsuranceBinding.setViewModel(model);
			this.addPhysicianParticipantBinding.setViewModel(model);
			this.addParticipantBinding.setViewModel(model);
			this.includedItemTwo.setViewModel(model);
			this.physicianRefundLayout.setPresenter(model);
			this.physicianInsuranceLayout.setViewModel(model);
			this.layoutSecond.setViewModel(model);
			this.addPhysicianParticipantLayout.setData(model);
			this.addParticipantLayout.setViewModel(model);
			this.includedSection.setModel(model);
			this.includedInsurance.setModel(model);
			this.includedBanner.setViewModel(model);
			this.includedFooter.setData(model);
		}
		// Only bit 37, set by invalidateAll, opens this block; setModel's bit 0 does not. Click
		// listeners and the includedTabs title are therefore installed once per full invalidation,
		// starting with the one in the constructor.
		if ((dirtyFlags & 0x2000000000L) != 0L) {
			this.contentLayout.setOnClickListener(this.clickListenerTwo);
			this.arrowImage.setOnClickListener(this.clickListenerThree);
			this.includedTabs.setTitle(getRoot().getResources().getString(R.string.title_appointment_detail));
			this.layoutFirst.setOnClickListener(this.clickListenerOne);
		}
		// Property id 701 (bit 27): getSubmitButtonText becomes contentLayout's text.
		if ((dirtyFlags & 0x2008000001L) != 0L) {
			TextViewBindingAdapter.setText(this.contentLayout, submitButtonText);
		}
		// arrowImage follows isIconVisible (id 525, bit 32), not canShowArrow.
		if ((dirtyFlags & 0x2100000001L) != 0L) {
			this.arrowImage.setVisibility(iconVisibility);
		}
		// layoutFirst, whose tap reaches dosageInstruction through listener id 1, is the view
		// driven by the combined canShowArrow and insurance result.
		if (arrowDirtyFlags != 0L) {
			this.layoutFirst.setVisibility(arrowVisibility);
		}
		// Property id 575 (bit 29) or a full rebind refreshes these three views together.
		if ((dirtyFlags & 0x2020000001L) != 0L) {
			this.includedItemOne.getRoot().setVisibility(prescriptionDetailsVisibility);
			this.noteText.setVisibility(prescriptionDetailsVisibility);
			this.view20.setVisibility(prescriptionDetailsVisibility);
		}
		// Property id 591 (bit 24) drives both the refund include root and footerText.
		if ((dirtyFlags & 0x2001000001L) != 0L) {
			this.physicianRefundBinding.getRoot().setVisibility(refundVisibility);
			this.footerText.setVisibility(refundVisibility);
		}
		// Property id 711 (bit 20). The same value also feeds layoutFirst through the arrow mask
		// above.
		if ((dirtyFlags & 0x2000100001L) != 0L) {
			this.physicianInsuranceBinding.getRoot().setVisibility(physicianInsuranceVisibility);
			this.physicianRefundLayout.getRoot().setVisibility(physicianInsuranceVisibility);
		}
		// Property id 379 (bit 31).
		if ((dirtyFlags & 0x2080000001L) != 0L) {
			TextViewBindingAdapter.setText(this.subtitleView, subtitle);
		}
		// Property id 710 (bit 16). valueText can be written both here and in the physician
		// document block in the same pass.
		if ((dirtyFlags & 0x2000010001L) != 0L) {
			this.includedItemTwo.getRoot().setVisibility(certificateVisibility);
			this.addParticipantLayout.getRoot().setVisibility(certificateVisibility);
			this.summaryText.setVisibility(certificateVisibility);
			TextViewBindingAdapter.setText(this.valueText, certificateTitle);
		}
		// Property id 570 (bit 25). All five views share isPatientNotesVisible.
		if ((dirtyFlags & 0x2002000001L) != 0L) {
			this.physicianInsuranceLayout.getRoot().setVisibility(patientNotesVisibility);
			this.layoutSecond.getRoot().setVisibility(patientNotesVisibility);
			this.statusText.setVisibility(patientNotesVisibility);
			this.amountText.setVisibility(patientNotesVisibility);
			this.divider7.setVisibility(patientNotesVisibility);
		}
		// Property id 573 (bit 17).
		if ((dirtyFlags & 0x2000020001L) != 0L) {
			this.includedSection.getRoot().setVisibility(physicianDocumentVisibility);
			this.valueText.setVisibility(physicianDocumentVisibility);
		}
		// Property id 572 (bit 30).
		if ((dirtyFlags & 0x2040000001L) != 0L) {
			// layoutFourth and titleText are shown or hidden together by isLayoutSecondVisible.
			this.layoutFourth.setVisibility(layoutSecondVisibility);
			this.titleText.setVisibility(layoutSecondVisibility);
		}
		// Property id 574 (bit 23). With no model, both views are GONE.
		if ((dirtyFlags & 0x2000800001L) != 0L) {
			this.includedBanner.getRoot().setVisibility(paymentDetailVisibility);
			this.labelText.setVisibility(paymentDetailVisibility);
		}
		// Property id 489 (bit 21).
		if ((dirtyFlags & 0x2000200001L) != 0L) {
			this.layoutFifth.setVisibility(layoutThirdVisibility);
			this.divider5.setVisibility(layoutThirdVisibility);
		}
		// Property id 493 (bit 28). layoutSixth follows isLayoutFourthVisible.
		if ((dirtyFlags & 0x2010000001L) != 0L) {
			this.layoutSixth.setVisibility(layoutFourthVisibility);
		}
		// Property id 580 (bit 18). layoutEighth follows isLayoutSixthVisible.
		if ((dirtyFlags & 0x2000040001L) != 0L) {
			this.layoutEighth.setVisibility(layoutSixthVisibility);
		}
		// Property id 349 (bit 22).
		if ((dirtyFlags & 0x2000400001L) != 0L) {
			this.layoutTenth.setVisibility(layoutSeventhVisibility);
			this.view9.setVisibility(layoutSeventhVisibility);
		}
		// Property id 592 (bit 33). layoutEleventh follows isLayoutTenthVisible.
		if ((dirtyFlags & 0x2200000001L) != 0L) {
			this.layoutEleventh.setVisibility(layoutTenthVisibility);
		}
		// Property id 608 (bit 26). dateText follows isLayoutEleventhVisible.
		if ((dirtyFlags & 0x2004000001L) != 0L) {
			this.dateText.setVisibility(layoutEleventhVisibility);
		}
		// Property id 77 (bit 36).
		if ((dirtyFlags & 0x3000000001L) != 0L) {
			TextViewBindingAdapter.setText(this.timeText, locationName);
		}
		// Property id 457 (bit 35). getNoteText is written into divider3.
		if ((dirtyFlags & 0x2800000001L) != 0L) {
			TextViewBindingAdapter.setText(this.divider3, noteTextValue);
		}
		// Property id 458 (bit 34). getFooterText is written into divider4.
		if ((dirtyFlags & 0x2400000001L) != 0L) {
			TextViewBindingAdapter.setText(this.divider4, footerTextValue);
		}
		// The includes run on every pass, whatever the flags, and only after the presenter was
		// handed to them above, so they bind the presenter of this pass.
		ViewDataBinding.executeBindingsOn(this.includedTabs);
		ViewDataBinding.executeBindingsOn(this.submitButton);
		ViewDataBinding.executeBindingsOn(this.addParticipantLayout);
		ViewDataBinding.executeBindingsOn(this.includedFooter);
		ViewDataBinding.executeBindingsOn(this.includedHeader);
		ViewDataBinding.executeBindingsOn(this.includedSection);
		ViewDataBinding.executeBindingsOn(this.includedToolbar);
		ViewDataBinding.executeBindingsOn(this.includedItemTwo);
		ViewDataBinding.executeBindingsOn(this.physicianRefundLayout);
		ViewDataBinding.executeBindingsOn(this.addParticipantBinding);
		ViewDataBinding.executeBindingsOn(this.includedBanner);
		ViewDataBinding.executeBindingsOn(this.physicianRefundBinding);
		ViewDataBinding.executeBindingsOn(this.physicianInsuranceBinding);
		ViewDataBinding.executeBindingsOn(this.layoutSecond);
		ViewDataBinding.executeBindingsOn(this.physicianInsuranceLayout);
		ViewDataBinding.executeBindingsOn(this.addPhysicianParticipantBinding);
		ViewDataBinding.executeBindingsOn(this.includedItemOne);
		ViewDataBinding.executeBindingsOn(this.includedInsurance);
		ViewDataBinding.executeBindingsOn(this.addPhysicianParticipantLayout);
	}

	@Override
	public boolean hasPendingBindings() {
		// This binding's own flags are read under the lock. The includes are asked outside it, in
		// the same order executeBindings runs them, and the first one with pending work ends the
		// search.
		synchronized (this) {
			if (dirtyFlags != 0L || dirtyFlagsHigh != 0) {
				return true;
			}
		}

		if (this.includedTabs.hasPendingBindings()) {
			return true;
		}
		if (this.submitButton.hasPendingBindings()) {
			return true;
		}
		if (this.addParticipantLayout.hasPendingBindings()) {
			return true;
		}
		if (this.includedFooter.hasPendingBindings()) {
			return true;
		}
		if (this.includedHeader.hasPendingBindings()) {
			return true;
		}
		if (this.includedSection.hasPendingBindings()) {
			return true;
		}
		if (this.includedToolbar.hasPendingBindings()) {
			return true;
		}
		if (this.includedItemTwo.hasPendingBindings()) {
			return true;
		}
		if (this.physicianRefundLayout.hasPendingBindings()) {
			return true;
		}
		if (this.addParticipantBinding.hasPendingBindings()) {
			return true;
		}
		if (this.includedBanner.hasPendingBindings()) {
			return true;
		}
		if (this.physicianRefundBinding.hasPendingBindings()) {
			return true;
		}
		if (this.physicianInsuranceBinding.hasPendingBindings()) {
			return true;
		}
		if (this.layoutSecond.hasPendingBindings()) {
			return true;
		}
		if (this.physicianInsuranceLayout.hasPendingBindings()) {
			return true;
		}
		if (this.addPhysicianParticipantBinding.hasPendingBindings()) {
			return true;
		}
		if (this.includedItemOne.hasPendingBindings()) {
			return true;
		}
		if (this.includedInsurance.hasPendingBindings()) {
			return true;
		}
		if (this.addPhysicianParticipantLayout.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigned rather than ORed. Bit 37 is in every mask that executeBindings tests except
			// the bit 49 check, so no dropped bit would have selected anything more. Include bits
			// 1 to 15 are dropped too, and the includes are invalidated directly below.
			this.dirtyFlags = 137438953472L;
			this.dirtyFlagsHigh = 0;
		}
		// Each include is invalidated as well, so it recomputes all of its own bindings when the
		// executeBindingsOn calls reach it.
		this.includedTabs.invalidateAll();
		this.submitButton.invalidateAll();
		this.addParticipantLayout.invalidateAll();
		this.includedFooter.invalidateAll();
		this.includedHeader.invalidateAll();
		this.includedSection.invalidateAll();
		this.includedToolbar.invalidateAll();
		this.includedItemTwo.invalidateAll();
		this.physicianRefundLayout.invalidateAll();
		this.addParticipantBinding.invalidateAll();
		this.includedBanner.invalidateAll();
		this.physicianRefundBinding.invalidateAll();
		this.physicianInsuranceBinding.invalidateAll();
		this.layoutSecond.invalidateAll();
		this.physicianInsuranceLayout.invalidateAll();
		this.addPhysicianParticipantBinding.invalidateAll();
		this.includedItemOne.invalidateAll();
		this.includedInsurance.invalidateAll();
		this.addPhysicianParticipantLayout.invalidateAll();
		// requestRebind asks for a later pass rather than binding here.
		this.requestRebind();
	}

	/**
	 * localFieldId is the id under which a source was registered, with 0 used for the presenter in
	 * setModel. Each case casts to the type registered there, so registering a different type
	 * under an id would fail at that cast. Ids outside 0 to 15 return false.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {

			case 10:
				return this.onChangePatientDetails((SectionBinding) object, fieldId);
			case 3:
				return this.onChangeAppointmentTopLayout((AppointmentDetailTopLayoutBinding) object, fieldId);
			case 1:
				return this.onChangePrescriptionDetails((PrescriptionDetailsLayoutBinding) object, fieldId);
			case 9:
				return this.onChangePhysicianDocument((ListScreenBinding) object, fieldId);
			case 6:
				return this.onChangePatientDocuments((ItemListBinding) object, fieldId);
			case 15:
				return this.onChangeFdaLayout((ListPanelBinding) object, fieldId);
			case 14:
				return this.onChangePatientNotes((PatientNotesLayoutBinding) object, fieldId);
			case 8:
				return this.onChangePaymentInsurance((PanelLayoutBinding) object, fieldId);
			case 12:
				return this.onChangePhysicianPatientDetails((ContentSelectionBinding) object, fieldId);
			case 5:
				return this.onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
			case 2:
				return this.onChangePhysicianPaymentDetail((AppointmentDetailsBinding) object, fieldId);
			case 13:
				return this.onChangeRatingDetails((RatingPanelBinding) object, fieldId);
			case 7:
				return this.onChangeNestedPrescriptionDetails((PrescriptionDetailsLayoutBinding) object, fieldId);
			case 0:
				return this.onChangeViewModel((AppointmentDetailPresenter) object, fieldId);
			case 11:
				return this.onChangePhysicianDetails((StatusBinding) object, fieldId);
			case 4:
				return this.onChangePhysicianDocumentAlt((ListScreenBinding) object, fieldId);

			default:
				return false;
		}
	}

	public void setModel(AppointmentDetailPresenter model) {
		// updateRegistration(0, model) moves the listener from the old presenter to the new one,
		// so later notices arrive at onFieldChange as local field 0.
		this.updateRegistration(0, model);
		this.model = model;
		synchronized (this) {
			// Bit 0 refreshes every presenter-driven section and sends the presenter to each
			// include again. It does not open the block gated only on bit 37, so the listeners and
			// the includedTabs title stay as installed. With null, each getter is skipped and each
			// section takes its no-model value.
			this.dirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(43);
		super.requestRebind();
	}
}
