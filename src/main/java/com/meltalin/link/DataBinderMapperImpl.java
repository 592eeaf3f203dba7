/*
 * Turns R.layout resource ids into ViewDataBinding objects for the androidx data binding library,
 * and turns root-view tag strings back into resource ids. A static SparseIntArray maps each of 212
 * resource ids to a dense internal id from 1 to 212. getDataBinder splits that internal id into
 * blocks of 50 and hands it to one of five factory methods. Each factory method checks the root
 * view's tag against one expected string and constructs the binding class for that layout.
 * getLayoutId goes the other way through a tag-to-resource-id map that is built on first use. The
 * constants, the lookup entries, the switch cases and the tag strings are matched against each
 * other by value, so they must be changed together.
 */
package com.meltalin.link;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.FragmentFeesBindingImpl;
import com.meltalin.link.binding.ConsultationFeesBinding;
import com.meltalin.link.binding.ScheduleEditBinding;
import com.meltalin.link.binding.ActivityAddAvailabilitySlotBindingImpl;
import com.meltalin.link.binding.WorkingHoursBinding;
import com.meltalin.link.binding.SearchRefreshBindingImpl;
import com.meltalin.link.binding.ListFragmentBindingImpl;
import com.meltalin.link.binding.ConsentFormBinding;
import com.meltalin.link.binding.DetailScreenBindingImpl;
import com.meltalin.link.binding.RejectAppointmentBinding;
import com.meltalin.link.binding.ActivityAppointmentRequestSentBinding;
import com.meltalin.link.binding.PrimaryScreenBindingImpl;
import com.meltalin.link.binding.ConfirmationBinding;
import com.meltalin.link.binding.ActivityBookAppointmentBinding;
import com.meltalin.link.binding.AppointmentBinding;
import com.meltalin.link.binding.ActivityCancelAppointmentBindingImpl;
import com.meltalin.link.binding.SuccessDialogBinding;
import com.meltalin.link.binding.ActivityCancellationDetailBinding;
import com.meltalin.link.binding.ClinicAddressBinding;
import com.meltalin.link.binding.ReportButtonBinding;
import com.meltalin.link.binding.ClickableStatusItemBinding;
import com.meltalin.link.binding.AppointmentEditBinding;
import com.meltalin.link.binding.ContactUsBindingImpl;
import com.meltalin.link.binding.SignupActivityBinding;
import com.meltalin.link.binding.ActivitySignUpBindingImpl;
import com.meltalin.link.binding.ActivityCreatePrescriptionBindingImpl;
import com.meltalin.link.binding.DrawerMenuBinding;
import com.meltalin.link.binding.DeleteAccountBinding;
import com.meltalin.link.binding.AvailabilityBinding;
import com.meltalin.link.binding.InsuranceUploadBinding;
import com.meltalin.link.binding.EditProfileBinding;
import com.meltalin.link.binding.PhysicianProfileBinding;
import com.meltalin.link.binding.ScheduleBinding;
import com.meltalin.link.binding.ForgetPasswordBinding;
import com.meltalin.link.binding.InsuranceDetailBindingImpl;
import com.meltalin.link.binding.InviteParticipantBinding;
import com.meltalin.link.binding.InvitePatientBinding;
import com.meltalin.link.binding.PersonalInfoBinding;
import com.meltalin.link.binding.JoinMeetingBinding;
import com.meltalin.link.binding.LoginBinding;
import com.meltalin.link.binding.NotificationBinding;
import com.meltalin.link.binding.FormInputBindingImpl;
import com.meltalin.link.binding.VerifiedStatusBinding;
import com.meltalin.link.binding.ImageActionBindingImpl;
import com.meltalin.link.binding.AddressEditBinding;
import com.meltalin.link.binding.AddressListBinding;
import com.meltalin.link.binding.OrderDetailBindingImpl;
import com.meltalin.link.binding.PatientDetailBindingImpl;
import com.meltalin.link.binding.ActivityPatientMedicalHistoryBindingImpl;
import com.meltalin.link.binding.VitalsSummaryBindingImpl;
import com.meltalin.link.binding.PaymentDetailBinding;
import com.meltalin.link.binding.PaymentMethodsBinding;
import com.meltalin.link.binding.ModeInfoBindingImpl;
import com.meltalin.link.binding.ActivityPhysicianDescriptionBindingImpl;
import com.meltalin.link.binding.ProfileBinding;
import com.meltalin.link.binding.ProfileDetailsBinding;
import com.meltalin.link.binding.SubSpecializationBinding;
import com.meltalin.link.binding.ScheduleAvailabilityBinding;
import com.meltalin.link.binding.ActivityPhysicianSpecialisationBindingImpl;
import com.meltalin.link.binding.PreAppointmentTriageBinding;
import com.meltalin.link.binding.ToolbarDividerBindingImpl;
import com.meltalin.link.binding.ActivityRefundDetailBindingImpl;
import com.meltalin.link.binding.ResetPasswordBinding;
import com.meltalin.link.binding.RecyclerScreenBindingImpl;
import com.meltalin.link.binding.ActivitySelfPaymentNewBindingImpl;
import com.meltalin.link.binding.DocSubmittedBindingImpl;
import com.meltalin.link.binding.SessionDetailsBinding;
import com.meltalin.link.binding.SpecialisationBinding;
import com.meltalin.link.binding.SplashBinding;
import com.meltalin.link.binding.PrescriptionBinding;
import com.meltalin.link.binding.ActivityTeleMedicineSessionDetailsBinding;
import com.meltalin.link.binding.TriageFormBinding;
import com.meltalin.link.binding.TriageViewBinding;
import com.meltalin.link.binding.ButtonStripBindingImpl;
import com.meltalin.link.binding.ActivityVerificationNumberBindingImpl;
import com.meltalin.link.binding.VersionInfoBinding;
import com.meltalin.link.binding.WebCardBindingImpl;
import com.meltalin.link.binding.ReviewFormBinding;
import com.meltalin.link.binding.AddParticipantLayoutBindingImpl;
import com.meltalin.link.binding.AddPhysicianParticipantLayoutBinding;
import com.meltalin.link.binding.MainActivityBinding;
import com.meltalin.link.binding.NameEntryBinding;
import com.meltalin.link.binding.CheckedItemBinding;
import com.meltalin.link.binding.AppointmentConsentAgreedByPhysicianLayoutBindingImpl;
import com.meltalin.link.binding.AppointmentDetailTopLayoutBindingImpl;
import com.meltalin.link.binding.RefundDetailsBinding;
import com.meltalin.link.binding.DashboardBindingImpl;
import com.meltalin.link.binding.CustomAddSpecialisationLayoutBinding;
import com.meltalin.link.binding.PaymentMethodItemBinding;
import com.meltalin.link.binding.CustomCountryCodePopupBindingImpl;
import com.meltalin.link.binding.NotesDialogBinding;
import com.meltalin.link.binding.MessageItemBindingImpl;
import com.meltalin.link.binding.CustomFilterPopupBinding;
import com.meltalin.link.binding.CustomImagePopupDialogBinding;
import com.meltalin.link.binding.InsuranceImageBinding;
import com.meltalin.link.binding.InsuranceDetailCardBinding;
import com.meltalin.link.binding.CustomPatientCountryCodePopupBinding;
import com.meltalin.link.binding.CustomTitlePopupBindingImpl;
import com.meltalin.link.binding.TopViewListBinding;
import com.meltalin.link.binding.FormBindingImpl;
import com.meltalin.link.binding.MedicineDetailBinding;
import com.meltalin.link.binding.DynamicFormBinding;
import com.meltalin.link.binding.PhysiciansBinding;
import com.meltalin.link.binding.LoadingListBindingImpl;
import com.meltalin.link.binding.VitalsFormBinding;
import com.meltalin.link.binding.FragmentCancelRequestSubmitSuccessBinding;
import com.meltalin.link.binding.FragmentCancelationDetailsBinding;
import com.meltalin.link.binding.CovidQuestionnaireBinding;
import com.meltalin.link.binding.DynamicViewBinding;
import com.meltalin.link.binding.FragmentEnterPatientDetailBinding;
import com.meltalin.link.binding.BookingSlotsBinding;
import com.meltalin.link.binding.ActionCardBindingImpl;
import com.meltalin.link.binding.FilterBindingImpl;
import com.meltalin.link.binding.PaymentInsuranceBinding;
import com.meltalin.link.binding.DetailBinding;
import com.meltalin.link.binding.FragmentMyAvailabilityBindingImpl;
import com.meltalin.link.binding.ClinicFilterBinding;
import com.meltalin.link.binding.ScheduleListBinding;
import com.meltalin.link.binding.FragmentNewProviderDetailsBinding;
import com.meltalin.link.binding.FragmentOneBinding;
import com.meltalin.link.binding.AppointmentListBinding;
import com.meltalin.link.binding.BookingFormBinding;
import com.meltalin.link.binding.CardDialogBinding;
import com.meltalin.link.binding.CloseOkayDialogBinding;
import com.meltalin.link.binding.PaymentDetailsBinding;
import com.meltalin.link.binding.NoReviewsBinding;
import com.meltalin.link.binding.FragmentPreAdditionalInfoBinding;
import com.meltalin.link.binding.BookingBinding;
import com.meltalin.link.binding.InputListBindingImpl;
import com.meltalin.link.binding.FragmentProfileBindingImpl;
import com.meltalin.link.binding.ReviewsBinding;
import com.meltalin.link.binding.FragmentReasonForVisitBinding;
import com.meltalin.link.binding.FragmentReasonForVisitsBinding;
import com.meltalin.link.binding.CloseDialogBinding;
import com.meltalin.link.binding.ButtonOverlayBindingImpl;
import com.meltalin.link.binding.SignaturePadBinding;
import com.meltalin.link.binding.SearchTagsBinding;
import com.meltalin.link.binding.FragmentUpcomingBindingImpl;
import com.meltalin.link.binding.ToolbarDialogBinding;
import com.meltalin.link.binding.InsuranceDetailLayoutBindingImpl;
import com.meltalin.link.binding.InsuranceListBinding;
import com.meltalin.link.binding.ItemHeaderBinding;
import com.meltalin.link.binding.ItemAppointmentHistoryListBindingImpl;
import com.meltalin.link.binding.AppointmentItemBinding;
import com.meltalin.link.binding.RadioItemBinding;
import com.meltalin.link.binding.ItemRowBinding;
import com.meltalin.link.binding.ItemCountryCodeBinding;
import com.meltalin.link.binding.PreferenceItemBinding;
import com.meltalin.link.binding.BorderedTextBinding;
import com.meltalin.link.binding.DocumentPickerBinding;
import com.meltalin.link.binding.RadioOptionBinding;
import com.meltalin.link.binding.PreferenceDividerItemBinding;
import com.meltalin.link.binding.ActionGridBindingImpl;
import com.meltalin.link.binding.AvailabilityBindingBaseImpl;
import com.meltalin.link.binding.ItemSelectableCardBinding;
import com.meltalin.link.binding.ItemMyRatingBindingImpl;
import com.meltalin.link.binding.DetailListBindingImpl;
import com.meltalin.link.binding.ImageButtonsBinding;
import com.meltalin.link.binding.StatusBarBinding;
import com.meltalin.link.binding.ItemParticipantListBinding;
import com.meltalin.link.binding.ItemPastAppointmentListBindingImpl;
import com.meltalin.link.binding.DocumentUploadBinding;
import com.meltalin.link.binding.DetailTextBinding;
import com.meltalin.link.binding.CardItemBinding;
import com.meltalin.link.binding.UploadDocBinding;
import com.meltalin.link.binding.ScanResultBindingImpl;
import com.meltalin.link.binding.RatingBinding;
import com.meltalin.link.binding.PhysicianCardBinding;
import com.meltalin.link.binding.HeaderInfoBindingImpl;
import com.meltalin.link.binding.MedicationDetailsBinding;
import com.meltalin.link.binding.CenterTextBinding;
import com.meltalin.link.binding.PreferenceDividerBinding;
import com.meltalin.link.binding.ItemReasonLayoutBinding;
import com.meltalin.link.binding.SectionHeaderBinding;
import com.meltalin.link.binding.ItemIconBindingImpl;
import com.meltalin.link.binding.RowDividerBinding;
import com.meltalin.link.binding.DividerRowBinding;
import com.meltalin.link.binding.ItemStateListBindingImpl;
import com.meltalin.link.binding.InfoRowBindingImpl;
import com.meltalin.link.binding.ClickableLabelBinding;
import com.meltalin.link.binding.ItemBorderTextBinding;
import com.meltalin.link.binding.ItemTitleListBindingImpl;
import com.meltalin.link.binding.VideoCallBindingImpl;
import com.meltalin.link.binding.MeetingControlsBinding;
import com.meltalin.link.binding.IconTitleBinding;
import com.meltalin.link.binding.NavHeaderMainBindingImpl;
import com.meltalin.link.binding.RatingDetailBinding;
import com.meltalin.link.binding.PatientInfoBindingImpl;
import com.meltalin.link.binding.ItemListBindingImpl;
import com.meltalin.link.binding.ItemDetailBinding;
import com.meltalin.link.binding.TelemedicineSessionDetailsBinding;
import com.meltalin.link.binding.CardPaymentBinding;
import com.meltalin.link.binding.PaymentSummaryBinding;
import com.meltalin.link.binding.PanelLayoutBindingImpl;
import com.meltalin.link.binding.PhysicianAboutSessionLayoutBindingImpl;
import com.meltalin.link.binding.PhysicianInfoBinding;
import com.meltalin.link.binding.AppointmentDetailBindingImpl;
import com.meltalin.link.binding.InsuranceCardBinding;
import com.meltalin.link.binding.AppointmentPhysicianBinding;
import com.meltalin.link.binding.FeeDetailsBinding;
import com.meltalin.link.binding.PhysicianItemBindingImpl;
import com.meltalin.link.binding.RefundItemBinding;
import com.meltalin.link.binding.PhysicianTelemedicinSessionLayoutBindingImpl;
import com.meltalin.link.binding.PopupCancelAppointmentSuccessfullBindingImpl;
import com.meltalin.link.binding.PreappointmentTriageDetailLayoutBindingImpl;
import com.meltalin.link.binding.PrescriptionDetailsLayoutBindingImpl;
import com.meltalin.link.binding.ItemRatingBindingImpl;
import com.meltalin.link.binding.StartZoomCallBindingImpl;
import com.meltalin.link.binding.CallControlBinding;
import com.meltalin.link.binding.BackArrowTitleBindingImpl;
import com.meltalin.link.binding.ToolbarBinding;
import com.meltalin.link.binding.BackArrowHeaderBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method is a DataBinderMapper override. All state is static and filled during class
 * initialization, so the class has no instance fields and any instance behaves the same as any
 * other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids are dense and start at 1 because getDataBinder treats a lookup result of 0 as an
   * unknown layout. The block is computed as (id - 1) / 50. Id 1 gives (1 - 1) / 50 = 0, so it is
   * built by createActivityBindings, which owns ids 1 to 50.
   */
  private static final int LAYOUT_ACTIVITYABOUTSESSION = 1;

  /**
   * This needs its own id, separate from LAYOUT_ACTIVITYABOUTSESSION, because every layout
   * resource gets exactly one internal id. The two map to different binding classes in
   * createActivityBindings even though their names share a stem.
   */
  private static final int LAYOUT_ACTIVITYABOUTSESSIONOLD = 2;

  private static final int LAYOUT_ACTIVITYACCEPTAPPOINTMENT = 3;

  private static final int LAYOUT_ACTIVITYADDAVAILABILITYSLOT = 4;

  private static final int LAYOUT_ACTIVITYADDPROVIDERSLOT = 5;

  private static final int LAYOUT_ACTIVITYALLPATIENTS = 6;

  private static final int LAYOUT_ACTIVITYALLPHYSICIANS = 7;

  private static final int LAYOUT_ACTIVITYAPPOINTMENTCONSENT = 8;

  private static final int LAYOUT_ACTIVITYAPPOINTMENTDETAIL = 9;

  private static final int LAYOUT_ACTIVITYAPPOINTMENTREJECTED = 10;

  private static final int LAYOUT_ACTIVITYAPPOINTMENTREQUESTSENT = 11;

  private static final int LAYOUT_ACTIVITYAPPOINTMENTSUMMARY = 12;

  private static final int LAYOUT_ACTIVITYAPPOINTMENTSUMMARYNEW = 13;

  private static final int LAYOUT_ACTIVITYBOOKAPPOINTMENT = 14;

  private static final int LAYOUT_ACTIVITYBOOKINGNEWFLOW = 15;

  private static final int LAYOUT_ACTIVITYCANCELAPPOINTMENT = 16;

  private static final int LAYOUT_ACTIVITYCANCELAPPOINTMENTSUCCESSFULL = 17;

  private static final int LAYOUT_ACTIVITYCANCELLATIONDETAIL = 18;

  private static final int LAYOUT_ACTIVITYCLINICADDRESS = 19;

  private static final int LAYOUT_ACTIVITYCODECOVERAGEUTILITY = 20;

  private static final int LAYOUT_ACTIVITYCOMMONSUCCESS = 21;

  private static final int LAYOUT_ACTIVITYCOMPLETEAPPOINTMENT = 22;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 23;

  private static final int LAYOUT_ACTIVITYCREATEACCOUNTPHYSICIAN = 24;

  private static final int LAYOUT_ACTIVITYCREATENEWACCOUNT = 25;

  private static final int LAYOUT_ACTIVITYCREATEPRESCRIPTION = 26;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 27;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 28;

  private static final int LAYOUT_ACTIVITYEDITAVAILABILITY = 29;

  private static final int LAYOUT_ACTIVITYEDITINSURANCEDETAIL = 30;

  private static final int LAYOUT_ACTIVITYEDITPATIENTPROFILE = 31;

  private static final int LAYOUT_ACTIVITYEDITPHYSICIANPROFILE = 32;

  private static final int LAYOUT_ACTIVITYEDITSCHEDULE = 33;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 34;

  private static final int LAYOUT_ACTIVITYINSURANCEDETAIL = 35;

  private static final int LAYOUT_ACTIVITYINVITEPARTICIPANT = 36;

  private static final int LAYOUT_ACTIVITYINVITEPATIENT = 37;

  private static final int LAYOUT_ACTIVITYINVITEPHYSICIAN = 38;

  private static final int LAYOUT_ACTIVITYJOINMEETING = 39;

  private static final int LAYOUT_ACTIVITYLOGIN = 40;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 41;

  private static final int LAYOUT_ACTIVITYORGANISATION = 42;

  private static final int LAYOUT_ACTIVITYOTPSUCCESSVERIFICATION = 43;

  private static final int LAYOUT_ACTIVITYPASSWORDRESETSUCCESSFULL = 44;

  private static final int LAYOUT_ACTIVITYPATIENTADDRESS = 45;

  private static final int LAYOUT_ACTIVITYPATIENTADDRESSLIST = 46;

  private static final int LAYOUT_ACTIVITYPATIENTAPPOINTMENTDETAIL = 47;

  private static final int LAYOUT_ACTIVITYPATIENTDETAILS = 48;

  private static final int LAYOUT_ACTIVITYPATIENTMEDICALHISTORY = 49;

  /**
   * Id 50 is the last id in block 0, since (50 - 1) / 50 = 0, so its case must stay in
   * createActivityBindings. Moving the case to another method would leave createActivityBindings
   * with no match, and it would return null for this layout.
   */
  private static final int LAYOUT_ACTIVITYPATIENTPROFILEDETAIL = 50;

  /**
   * Id 51 opens block 1, since (51 - 1) / 50 = 1. createPhysicianBindings handles ids 51 to 100.
   * That range also holds layouts such as activity_splash and custom_title_popup, because the
   * blocks are cut purely by number.
   */
  private static final int LAYOUT_ACTIVITYPAYMENTDETAIL = 51;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHOD = 52;

  private static final int LAYOUT_ACTIVITYPHYSICIANACCOUNTVERIFYSUCCESSFULL = 53;

  private static final int LAYOUT_ACTIVITYPHYSICIANDESCRIPTION = 54;

  private static final int LAYOUT_ACTIVITYPHYSICIANDETAIL = 55;

  private static final int LAYOUT_ACTIVITYPHYSICIANPROFILE = 56;

  /**
   * The constant, the R.layout field and the tag string all use the spelling qalification, and all
   * three must keep matching for the lookup, the case and getLayoutId to agree.
   */
  private static final int LAYOUT_ACTIVITYPHYSICIANQALIFICATION = 57;

  private static final int LAYOUT_ACTIVITYPHYSICIANSCHEDULEANDAVAILABILITY = 58;

  private static final int LAYOUT_ACTIVITYPHYSICIANSPECIALISATION = 59;

  private static final int LAYOUT_ACTIVITYPREAPPOINTMENTTRIAGE = 60;

  private static final int LAYOUT_ACTIVITYPROCESSREFUND = 61;

  private static final int LAYOUT_ACTIVITYREFUNDDETAIL = 62;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 63;

  private static final int LAYOUT_ACTIVITYREVIEWSANDRATING = 64;

  private static final int LAYOUT_ACTIVITYSELFPAYMENTNEW = 65;

  private static final int LAYOUT_ACTIVITYSENDFORVERIFICATION = 66;

  private static final int LAYOUT_ACTIVITYSESSIONEND = 67;

  private static final int LAYOUT_ACTIVITYSPECIALISATIONANDQUALIFICATION = 68;

  private static final int LAYOUT_ACTIVITYSPLASH = 69;

  private static final int LAYOUT_ACTIVITYSUBMITPRESCRIPTION = 70;

  private static final int LAYOUT_ACTIVITYTELEMEDICINESESSIONDETAILS = 71;

  private static final int LAYOUT_ACTIVITYTRIAGEFORM = 72;

  private static final int LAYOUT_ACTIVITYTRIAGEFORMDETAIL = 73;

  private static final int LAYOUT_ACTIVITYTRIAGEFORMSUCCESS = 74;

  private static final int LAYOUT_ACTIVITYVERIFICATIONNUMBER = 75;

  private static final int LAYOUT_ACTIVITYVERSIONCHECK = 76;

  private static final int LAYOUT_ACTIVITYWEBPAGE = 77;

  private static final int LAYOUT_ACTIVITYWRITEREVIEWS = 78;

  private static final int LAYOUT_ADDPARTICIPANTLAYOUT = 79;

  private static final int LAYOUT_ADDPHYSICIANPARTICIPANTLAYOUT = 80;

  private static final int LAYOUT_APPBARMAIN = 81;

  private static final int LAYOUT_APPOINTMENTCONSENTACCEPTANCEPENDINGLAYOUT = 82;

  private static final int LAYOUT_APPOINTMENTCONSENTAGREEDBYPATIENTLAYOUT = 83;

  private static final int LAYOUT_APPOINTMENTCONSENTAGREEDBYPHYSICIANLAYOUT = 84;

  private static final int LAYOUT_APPOINTMENTDETAILTOPLAYOUT = 85;

  private static final int LAYOUT_CANCELLATIONDETAILLAYOUT = 86;

  private static final int LAYOUT_CONTENTMAIN = 87;

  private static final int LAYOUT_CUSTOMADDSPECIALISATIONLAYOUT = 88;

  private static final int LAYOUT_CUSTOMCARDLAYOUT = 89;

  private static final int LAYOUT_CUSTOMCOUNTRYCODEPOPUP = 90;

  private static final int LAYOUT_CUSTOMEDITNOTESLAYOUT = 91;

  private static final int LAYOUT_CUSTOMEXTENSIONPOPUPDIALOG = 92;

  private static final int LAYOUT_CUSTOMFILTERPOPUP = 93;

  private static final int LAYOUT_CUSTOMIMAGEPOPUPDIALOG = 94;

  private static final int LAYOUT_CUSTOMINSURANCEIMAGEPOPUPDIALOG = 95;

  private static final int LAYOUT_CUSTOMINSURANCETYPEPOPUP = 96;

  private static final int LAYOUT_CUSTOMPATIENTCOUNTRYCODEPOPUP = 97;

  private static final int LAYOUT_CUSTOMTITLEPOPUP = 98;

  private static final int LAYOUT_FDAPRESCRIPTIONDETAILSLAYOUT = 99;

  /**
   * Id 100 closes block 1, since (100 - 1) / 50 = 1. So fragment_add_card_details is built at the
   * end of createPhysicianBindings, not alongside the other fragment layouts in
   * createFragmentBindings.
   */
  private static final int LAYOUT_FRAGMENTADDCARDDETAILS = 100;

  /**
   * Id 101 opens block 2, since (101 - 1) / 50 = 2. createFragmentBindings covers ids 101 to 150,
   * which reaches past the fragment layouts into the insurance layouts and the first item_
   * layouts.
   */
  private static final int LAYOUT_FRAGMENTADDMEDICATION = 101;

  private static final int LAYOUT_FRAGMENTADDITIONALINFO = 102;

  private static final int LAYOUT_FRAGMENTALLPHYSICIANS = 103;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTHISTORY = 104;

  private static final int LAYOUT_FRAGMENTBODYMEASUREMENTS = 105;

  private static final int LAYOUT_FRAGMENTCANCELREQUESTSUBMITSUCCESS = 106;

  private static final int LAYOUT_FRAGMENTCANCELATIONDETAILS = 107;

  private static final int LAYOUT_FRAGMENTCOVIDQUESTIONAIRE = 108;

  /**
   * This keeps the spelling of the fragment_covid_quetions layout. It is a separate entry from
   * LAYOUT_FRAGMENTCOVIDQUESTIONAIRE (108), and the two map to different binding classes.
   */
  private static final int LAYOUT_FRAGMENTCOVIDQUETIONS = 109;

  private static final int LAYOUT_FRAGMENTENTERPATIENTDETAIL = 110;

  private static final int LAYOUT_FRAGMENTFIRSTBOOKING = 111;

  private static final int LAYOUT_FRAGMENTGENERALSUCCESS = 112;

  private static final int LAYOUT_FRAGMENTHEALTHPROFILE = 113;

  private static final int LAYOUT_FRAGMENTHOWTOPAY = 114;

  private static final int LAYOUT_FRAGMENTMEDICALHISTORY = 115;

  private static final int LAYOUT_FRAGMENTMYAVAILABILITY = 116;

  private static final int LAYOUT_FRAGMENTMYFIRST = 117;

  private static final int LAYOUT_FRAGMENTMYSCHEDULE = 118;

  private static final int LAYOUT_FRAGMENTNEWPROVIDERDETAILS = 119;

  private static final int LAYOUT_FRAGMENTONE = 120;

  private static final int LAYOUT_FRAGMENTPAST = 121;

  private static final int LAYOUT_FRAGMENTPATIENTDOCUMENTSANDNOTES = 122;

  private static final int LAYOUT_FRAGMENTPAYMENTCOMPLETESUCCESS = 123;

  private static final int LAYOUT_FRAGMENTPAYMENTDELETESUCCESS = 124;

  private static final int LAYOUT_FRAGMENTPAYMENTDETAILS = 125;

  private static final int LAYOUT_FRAGMENTPHYSICIANRATING = 126;

  private static final int LAYOUT_FRAGMENTPREADDITIONALINFO = 127;

  private static final int LAYOUT_FRAGMENTPREFERREDDATE = 128;

  private static final int LAYOUT_FRAGMENTPRESCRIPTIONLIST = 129;

  private static final int LAYOUT_FRAGMENTPROFILE = 130;

  private static final int LAYOUT_FRAGMENTRATING = 131;

  private static final int LAYOUT_FRAGMENTREASONFORVISIT = 132;

  /**
   * This differs from LAYOUT_FRAGMENTREASONFORVISIT (132) by one letter, and each has its own tag
   * and binding class. If the lookup paired R.layout.fragment_reason_for_visits with 132, the root
   * tag layout/fragment_reason_for_visits_0 would fail the comparison for
   * fragment_reason_for_visit and throw IllegalArgumentException.
   */
  private static final int LAYOUT_FRAGMENTREASONFORVISITS = 133;

  private static final int LAYOUT_FRAGMENTREVIEWSUBMITSUCCESS = 134;

  private static final int LAYOUT_FRAGMENTSIGNNSYMPTOMS = 135;

  private static final int LAYOUT_FRAGMENTSIGNATURE = 136;

  private static final int LAYOUT_FRAGMENTSYMPTOMS = 137;

  private static final int LAYOUT_FRAGMENTUPCOMING = 138;

  private static final int LAYOUT_FRAGMENTWRITEREVIEW = 139;

  private static final int LAYOUT_INSURANCEDETAILLAYOUT = 140;

  private static final int LAYOUT_INSURANCETYPEPOPUP = 141;

  private static final int LAYOUT_ITEMADDRESS = 142;

  private static final int LAYOUT_ITEMAPPOINTMENTHISTORYLIST = 143;

  private static final int LAYOUT_ITEMAPPOINTMENTLIST = 144;

  private static final int LAYOUT_ITEMBOOKINGADDRESS = 145;

  private static final int LAYOUT_ITEMCITYCODE = 146;

  private static final int LAYOUT_ITEMCOUNTRYCODE = 147;

  private static final int LAYOUT_ITEMCOUNTRYCODELIST = 148;

  private static final int LAYOUT_ITEMDATESLOTLIST = 149;

  /**
   * Id 150 is the last id in block 2, since (150 - 1) / 50 = 2. So item_doc_list is built in
   * createFragmentBindings rather than with the other item_ layouts in createItemBindings.
   */
  private static final int LAYOUT_ITEMDOCLIST = 150;

  /**
   * Id 151 starts block 3, since (151 - 1) / 50 = 3. createItemBindings serves ids 151 to 200,
   * which also takes in the join_zoom_, patient_, pay_ and physician_ layouts up to
   * physician_payment_detail_layout.
   */
  private static final int LAYOUT_ITEMFILTERLIST = 151;

  private static final int LAYOUT_ITEMINSURANCETYPELIST = 152;

  private static final int LAYOUT_ITEMMEDICATIONLAYOUT = 153;

  private static final int LAYOUT_ITEMMYAVAILABILITY = 154;

  private static final int LAYOUT_ITEMMYAVAILABILITYSLOT = 155;

  private static final int LAYOUT_ITEMMYRATING = 156;

  private static final int LAYOUT_ITEMMYSCHEDULE = 157;

  private static final int LAYOUT_ITEMMYSLOT = 158;

  private static final int LAYOUT_ITEMNOTIFICATIONLIST = 159;

  private static final int LAYOUT_ITEMPARTICIPANTLIST = 160;

  private static final int LAYOUT_ITEMPASTAPPOINTMENTLIST = 161;

  private static final int LAYOUT_ITEMPATIENTDOCLIST = 162;

  private static final int LAYOUT_ITEMPATIENTLIST = 163;

  private static final int LAYOUT_ITEMPAYMENTCARDLIST = 164;

  private static final int LAYOUT_ITEMPHYSICIANDOCLIST = 165;

  private static final int LAYOUT_ITEMPHYSICIANPRESCRIPTIONDOCLIST = 166;

  private static final int LAYOUT_ITEMPHYSICIANRATINGLIST = 167;

  private static final int LAYOUT_ITEMPHYSICIANSLIST = 168;

  private static final int LAYOUT_ITEMPHYSICIANSSPECIALITYLIST = 169;

  private static final int LAYOUT_ITEMPRESCRIPTIONLAYOUT = 170;

  private static final int LAYOUT_ITEMPRESCRIPTIONLIST = 171;

  private static final int LAYOUT_ITEMQUALIFICATIONLIST = 172;

  private static final int LAYOUT_ITEMREASONLAYOUT = 173;

  private static final int LAYOUT_ITEMRECORDINGLIST = 174;

  private static final int LAYOUT_ITEMSPECIALISATIONLIST = 175;

  private static final int LAYOUT_ITEMSPECIALIZATIONSLAYOUT = 176;

  private static final int LAYOUT_ITEMSTATECODE = 177;

  private static final int LAYOUT_ITEMSTATELIST = 178;

  private static final int LAYOUT_ITEMSUBSPECIALIZATIONLAYOUT = 179;

  private static final int LAYOUT_ITEMSYMPTOMSLAYOUT = 180;

  private static final int LAYOUT_ITEMTIMESLOT = 181;

  private static final int LAYOUT_ITEMTITLELIST = 182;

  private static final int LAYOUT_JOINZOOMCALL = 183;

  /**
   * Its tag is layout/join_zoom_call_version_10_0. The layout's own trailing 10 is followed by the
   * _0 suffix that every tag here carries, so this tag and the one for join_zoom_call are
   * unrelated strings.
   */
  private static final int LAYOUT_JOINZOOMCALLVERSION10 = 184;

  private static final int LAYOUT_LAYOUTERRORINDICATION = 185;

  private static final int LAYOUT_NAVHEADERMAIN = 186;

  private static final int LAYOUT_PATIENTAPPOINTMENTRATING = 187;

  private static final int LAYOUT_PATIENTDETAILSLAYOUT = 188;

  private static final int LAYOUT_PATIENTDOCUMENTSLAYOUT = 189;

  private static final int LAYOUT_PATIENTNOTESLAYOUT = 190;

  private static final int LAYOUT_PATIENTTELEMEDICINSESSIONLAYOUT = 191;

  private static final int LAYOUT_PAYBYCARDLAYOUT = 192;

  private static final int LAYOUT_PAYMENTDETAILLAYOUT = 193;

  private static final int LAYOUT_PAYMENTINSURANCELAYOUT = 194;

  private static final int LAYOUT_PHYSICIANABOUTSESSIONLAYOUT = 195;

  private static final int LAYOUT_PHYSICIANDETAILSLAYOUT = 196;

  private static final int LAYOUT_PHYSICIANDOCUMENTLAYOUT = 197;

  private static final int LAYOUT_PHYSICIANINSURANCELAYOUT = 198;

  private static final int LAYOUT_PHYSICIANPATIENTDETAILSLAYOUT = 199;

  /**
   * Id 200 gives (200 - 1) / 50 = 3, so it is the final case of createItemBindings.
   */
  private static final int LAYOUT_PHYSICIANPAYMENTDETAILLAYOUT = 200;

  /**
   * Id 201 starts block 4, since (201 - 1) / 50 = 4. This is the last block, and
   * createLayoutBindings holds ids 201 to 212.
   */
  private static final int LAYOUT_PHYSICIANPROFILENAMELAYOUT = 201;

  private static final int LAYOUT_PHYSICIANREFUNDLAYOUT = 202;

  private static final int LAYOUT_PHYSICIANTELEMEDICINSESSIONLAYOUT = 203;

  private static final int LAYOUT_POPUPCANCELAPPOINTMENTSUCCESSFULL = 204;

  private static final int LAYOUT_PREAPPOINTMENTTRIAGEDETAILLAYOUT = 205;

  private static final int LAYOUT_PRESCRIPTIONDETAILSLAYOUT = 206;

  private static final int LAYOUT_RATINGDETAILSLAYOUT = 207;

  private static final int LAYOUT_STARTZOOMCALL = 208;

  private static final int LAYOUT_STARTZOOMCALLVERSION10 = 209;

  private static final int LAYOUT_TOOLBARLAYOUT = 210;

  private static final int LAYOUT_TOOLBARNORMAL = 211;

  /**
   * This is the highest internal id. A new layout numbered 213 would still land in block 4, since
   * (213 - 1) / 50 = 4. Id 251 would give block 5, which has no case in getDataBinder, so the
   * layout would silently get null.
   */
  private static final int LAYOUT_TOOLBARTRANSPARENT = 212;

  /**
   * The keys are R.layout resource ids and the values are the LAYOUT_ internal ids.
   * SparseIntArray.get returns 0 for a missing key, which is why no internal id is 0. The initial
   * capacity of 212 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(212);

  static {
    // Static initializers run in textual order, so the map declared above already exists when this
    // block runs. The block runs once, at class initialization, before getDataBinder can read the
    // map. Each put pairs a resource id with the constant of the same name; pairing one with the
    // wrong constant sends the view to the wrong case and ends in a tag mismatch exception.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_session, LAYOUT_ACTIVITYABOUTSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_session_old, LAYOUT_ACTIVITYABOUTSESSIONOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accept_appointment, LAYOUT_ACTIVITYACCEPTAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_availability_slot, LAYOUT_ACTIVITYADDAVAILABILITYSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_provider_slot, LAYOUT_ACTIVITYADDPROVIDERSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_patients, LAYOUT_ACTIVITYALLPATIENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_physicians, LAYOUT_ACTIVITYALLPHYSICIANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment_consent, LAYOUT_ACTIVITYAPPOINTMENTCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment_detail, LAYOUT_ACTIVITYAPPOINTMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment_rejected, LAYOUT_ACTIVITYAPPOINTMENTREJECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment_request_sent, LAYOUT_ACTIVITYAPPOINTMENTREQUESTSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment_summary, LAYOUT_ACTIVITYAPPOINTMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointment_summary_new, LAYOUT_ACTIVITYAPPOINTMENTSUMMARYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_appointment, LAYOUT_ACTIVITYBOOKAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_new_flow, LAYOUT_ACTIVITYBOOKINGNEWFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_appointment, LAYOUT_ACTIVITYCANCELAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_appointment_successfull, LAYOUT_ACTIVITYCANCELAPPOINTMENTSUCCESSFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancellation_detail, LAYOUT_ACTIVITYCANCELLATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clinic_address, LAYOUT_ACTIVITYCLINICADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code_coverage_utility, LAYOUT_ACTIVITYCODECOVERAGEUTILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_success, LAYOUT_ACTIVITYCOMMONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_appointment, LAYOUT_ACTIVITYCOMPLETEAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_account_physician, LAYOUT_ACTIVITYCREATEACCOUNTPHYSICIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_new_account, LAYOUT_ACTIVITYCREATENEWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_prescription, LAYOUT_ACTIVITYCREATEPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_availability, LAYOUT_ACTIVITYEDITAVAILABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_insurance_detail, LAYOUT_ACTIVITYEDITINSURANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_patient_profile, LAYOUT_ACTIVITYEDITPATIENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_physician_profile, LAYOUT_ACTIVITYEDITPHYSICIANPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_schedule, LAYOUT_ACTIVITYEDITSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insurance_detail, LAYOUT_ACTIVITYINSURANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_participant, LAYOUT_ACTIVITYINVITEPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_patient, LAYOUT_ACTIVITYINVITEPATIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_physician, LAYOUT_ACTIVITYINVITEPHYSICIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_meeting, LAYOUT_ACTIVITYJOINMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_organisation, LAYOUT_ACTIVITYORGANISATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_success_verification, LAYOUT_ACTIVITYOTPSUCCESSVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_reset_successfull, LAYOUT_ACTIVITYPASSWORDRESETSUCCESSFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patient_address, LAYOUT_ACTIVITYPATIENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patient_address_list, LAYOUT_ACTIVITYPATIENTADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patient_appointment_detail, LAYOUT_ACTIVITYPATIENTAPPOINTMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patient_details, LAYOUT_ACTIVITYPATIENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patient_medical_history, LAYOUT_ACTIVITYPATIENTMEDICALHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patient_profile_detail, LAYOUT_ACTIVITYPATIENTPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_detail, LAYOUT_ACTIVITYPAYMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_method, LAYOUT_ACTIVITYPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_physician_account_verify_successfull, LAYOUT_ACTIVITYPHYSICIANACCOUNTVERIFYSUCCESSFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_physician_description, LAYOUT_ACTIVITYPHYSICIANDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_physician_detail, LAYOUT_ACTIVITYPHYSICIANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_physician_profile, LAYOUT_ACTIVITYPHYSICIANPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_physician_qalification, LAYOUT_ACTIVITYPHYSICIANQALIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_physician_schedule_and_availability, LAYOUT_ACTIVITYPHYSICIANSCHEDULEANDAVAILABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_physician_specialisation, LAYOUT_ACTIVITYPHYSICIANSPECIALISATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_appointment_triage, LAYOUT_ACTIVITYPREAPPOINTMENTTRIAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_process_refund, LAYOUT_ACTIVITYPROCESSREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_detail, LAYOUT_ACTIVITYREFUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reviews_and_rating, LAYOUT_ACTIVITYREVIEWSANDRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_self_payment_new, LAYOUT_ACTIVITYSELFPAYMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_for_verification, LAYOUT_ACTIVITYSENDFORVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_session_end, LAYOUT_ACTIVITYSESSIONEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_specialisation_and_qualification, LAYOUT_ACTIVITYSPECIALISATIONANDQUALIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_prescription, LAYOUT_ACTIVITYSUBMITPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tele_medicine_session_details, LAYOUT_ACTIVITYTELEMEDICINESESSIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_triage_form, LAYOUT_ACTIVITYTRIAGEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_triage_form_detail, LAYOUT_ACTIVITYTRIAGEFORMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_triage_form_success, LAYOUT_ACTIVITYTRIAGEFORMSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification_number, LAYOUT_ACTIVITYVERIFICATIONNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version_check, LAYOUT_ACTIVITYVERSIONCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_page, LAYOUT_ACTIVITYWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_reviews, LAYOUT_ACTIVITYWRITEREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_participant_layout, LAYOUT_ADDPARTICIPANTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_physician_participant_layout, LAYOUT_ADDPHYSICIANPARTICIPANTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appointment_consent_acceptance_pending_layout, LAYOUT_APPOINTMENTCONSENTACCEPTANCEPENDINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appointment_consent_agreed_by_patient_layout, LAYOUT_APPOINTMENTCONSENTAGREEDBYPATIENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appointment_consent_agreed_by_physician_layout, LAYOUT_APPOINTMENTCONSENTAGREEDBYPHYSICIANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appointment_detail_top_layout, LAYOUT_APPOINTMENTDETAILTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cancellation_detail_layout, LAYOUT_CANCELLATIONDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_add_specialisation_layout, LAYOUT_CUSTOMADDSPECIALISATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_card_layout, LAYOUT_CUSTOMCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_country_code_popup, LAYOUT_CUSTOMCOUNTRYCODEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_edit_notes_layout, LAYOUT_CUSTOMEDITNOTESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_extension_popup_dialog, LAYOUT_CUSTOMEXTENSIONPOPUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_filter_popup, LAYOUT_CUSTOMFILTERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_image_popup_dialog, LAYOUT_CUSTOMIMAGEPOPUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_insurance_image_popup_dialog, LAYOUT_CUSTOMINSURANCEIMAGEPOPUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_insurance_type_popup, LAYOUT_CUSTOMINSURANCETYPEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_patient_country_code_popup, LAYOUT_CUSTOMPATIENTCOUNTRYCODEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_title_popup, LAYOUT_CUSTOMTITLEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fda_prescription_details_layout, LAYOUT_FDAPRESCRIPTIONDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_card_details, LAYOUT_FRAGMENTADDCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_medication, LAYOUT_FRAGMENTADDMEDICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_additional_info, LAYOUT_FRAGMENTADDITIONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_physicians, LAYOUT_FRAGMENTALLPHYSICIANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment_history, LAYOUT_FRAGMENTAPPOINTMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_body_measurements, LAYOUT_FRAGMENTBODYMEASUREMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_request_submit_success, LAYOUT_FRAGMENTCANCELREQUESTSUBMITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancelation_details, LAYOUT_FRAGMENTCANCELATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_covid_questionaire, LAYOUT_FRAGMENTCOVIDQUESTIONAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_covid_quetions, LAYOUT_FRAGMENTCOVIDQUETIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_patient_detail, LAYOUT_FRAGMENTENTERPATIENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_booking, LAYOUT_FRAGMENTFIRSTBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_general_success, LAYOUT_FRAGMENTGENERALSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_profile, LAYOUT_FRAGMENTHEALTHPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_how_to_pay, LAYOUT_FRAGMENTHOWTOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medical_history, LAYOUT_FRAGMENTMEDICALHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_availability, LAYOUT_FRAGMENTMYAVAILABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_first, LAYOUT_FRAGMENTMYFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_schedule, LAYOUT_FRAGMENTMYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_provider_details, LAYOUT_FRAGMENTNEWPROVIDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one, LAYOUT_FRAGMENTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_past, LAYOUT_FRAGMENTPAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_documents_and_notes, LAYOUT_FRAGMENTPATIENTDOCUMENTSANDNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_complete_success, LAYOUT_FRAGMENTPAYMENTCOMPLETESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_delete_success, LAYOUT_FRAGMENTPAYMENTDELETESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_details, LAYOUT_FRAGMENTPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_physician_rating, LAYOUT_FRAGMENTPHYSICIANRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pre_additional_info, LAYOUT_FRAGMENTPREADDITIONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preferred_date, LAYOUT_FRAGMENTPREFERREDDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prescription_list, LAYOUT_FRAGMENTPRESCRIPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rating, LAYOUT_FRAGMENTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reason_for_visit, LAYOUT_FRAGMENTREASONFORVISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reason_for_visits, LAYOUT_FRAGMENTREASONFORVISITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_submit_success, LAYOUT_FRAGMENTREVIEWSUBMITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_nsymptoms, LAYOUT_FRAGMENTSIGNNSYMPTOMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signature, LAYOUT_FRAGMENTSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_symptoms, LAYOUT_FRAGMENTSYMPTOMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upcoming, LAYOUT_FRAGMENTUPCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_write_review, LAYOUT_FRAGMENTWRITEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insurance_detail_layout, LAYOUT_INSURANCEDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insurance_type_popup, LAYOUT_INSURANCETYPEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_history_list, LAYOUT_ITEMAPPOINTMENTHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_list, LAYOUT_ITEMAPPOINTMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_address, LAYOUT_ITEMBOOKINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_code, LAYOUT_ITEMCITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_code, LAYOUT_ITEMCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_code_list, LAYOUT_ITEMCOUNTRYCODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_slot_list, LAYOUT_ITEMDATESLOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doc_list, LAYOUT_ITEMDOCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_list, LAYOUT_ITEMFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_insurance_type_list, LAYOUT_ITEMINSURANCETYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medication_layout, LAYOUT_ITEMMEDICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_availability, LAYOUT_ITEMMYAVAILABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_availability_slot, LAYOUT_ITEMMYAVAILABILITYSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_rating, LAYOUT_ITEMMYRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_schedule, LAYOUT_ITEMMYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_slot, LAYOUT_ITEMMYSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_list, LAYOUT_ITEMNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_participant_list, LAYOUT_ITEMPARTICIPANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_past_appointment_list, LAYOUT_ITEMPASTAPPOINTMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_patient_doc_list, LAYOUT_ITEMPATIENTDOCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_patient_list, LAYOUT_ITEMPATIENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_card_list, LAYOUT_ITEMPAYMENTCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_physician_doc_list, LAYOUT_ITEMPHYSICIANDOCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_physician_prescription_doc_list, LAYOUT_ITEMPHYSICIANPRESCRIPTIONDOCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_physician_rating_list, LAYOUT_ITEMPHYSICIANRATINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_physicians_list, LAYOUT_ITEMPHYSICIANSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_physicians_speciality_list, LAYOUT_ITEMPHYSICIANSSPECIALITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prescription_layout, LAYOUT_ITEMPRESCRIPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prescription_list, LAYOUT_ITEMPRESCRIPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qualification_list, LAYOUT_ITEMQUALIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reason_layout, LAYOUT_ITEMREASONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recording_list, LAYOUT_ITEMRECORDINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_specialisation_list, LAYOUT_ITEMSPECIALISATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_specializations_layout, LAYOUT_ITEMSPECIALIZATIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_state_code, LAYOUT_ITEMSTATECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_state_list, LAYOUT_ITEMSTATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_specialization_layout, LAYOUT_ITEMSUBSPECIALIZATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_symptoms_layout, LAYOUT_ITEMSYMPTOMSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_slot, LAYOUT_ITEMTIMESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_list, LAYOUT_ITEMTITLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.join_zoom_call, LAYOUT_JOINZOOMCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.join_zoom_call_version_10, LAYOUT_JOINZOOMCALLVERSION10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_indication, LAYOUT_LAYOUTERRORINDICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.patient_appointment_rating, LAYOUT_PATIENTAPPOINTMENTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.patient_details_layout, LAYOUT_PATIENTDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.patient_documents_layout, LAYOUT_PATIENTDOCUMENTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.patient_notes_layout, LAYOUT_PATIENTNOTESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.patient_telemedicin_session_layout, LAYOUT_PATIENTTELEMEDICINSESSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_by_card_layout, LAYOUT_PAYBYCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_detail_layout, LAYOUT_PAYMENTDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_insurance_layout, LAYOUT_PAYMENTINSURANCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.physician_about_session_layout, LAYOUT_PHYSICIANABOUTSESSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.physician_details_layout, LAYOUT_PHYSICIANDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.physician_document_layout, LAYOUT_PHYSICIANDOCUMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.physician_insurance_layout, LAYOUT_PHYSICIANINSURANCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.physician_patient_details_layout, LAYOUT_PHYSICIANPATIENTDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.physician_payment_detail_layout, LAYOUT_PHYSICIANPAYMENTDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.physician_profile_name_layout, LAYOUT_PHYSICIANPROFILENAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.physician_refund_layout, LAYOUT_PHYSICIANREFUNDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.physician_telemedicin_session_layout, LAYOUT_PHYSICIANTELEMEDICINSESSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_cancel_appointment_successfull, LAYOUT_POPUPCANCELAPPOINTMENTSUCCESSFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preappointment_triage_detail_layout, LAYOUT_PREAPPOINTMENTTRIAGEDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prescription_details_layout, LAYOUT_PRESCRIPTIONDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_details_layout, LAYOUT_RATINGDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_zoom_call, LAYOUT_STARTZOOMCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_zoom_call_version_10, LAYOUT_STARTZOOMCALLVERSION10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_normal, LAYOUT_TOOLBARNORMAL);
    // This is the last of the 212 entries. A layout missing from this block gets a lookup result
    // of 0, so getDataBinder returns null for it even if a factory method has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_transparent, LAYOUT_TOOLBARTRANSPARENT);
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case compares the root view's tag with the
   * single tag string its layout is expected to carry, then constructs that binding with the given
   * component and view. A different tag throws IllegalArgumentException naming the layout and the
   * tag received. The class chosen does not follow the layout name; for example,
   * activity_about_session yields FragmentFeesBindingImpl. So the case, not the name, tells which
   * binding a screen gets.
   */
  private ViewDataBinding createActivityBindings(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The cases match on LAYOUT_ internal ids, never on the R.layout id passed to getDataBinder,
    // so the caller must convert through INTERNAL_LAYOUT_ID_LOOKUP first.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUTSESSION: {
        // The string literal is the receiver of equals, so a tag of any type can be passed in. A
        // non-String object or a different string is simply not equal and reaches the throw below,
        // with no ClassCastException.
        if ("layout/activity_about_session_0".equals(tag)) {
          // A new binding is constructed on every call; nothing in this class caches or reuses
          // one.
          return new FragmentFeesBindingImpl(component, view);
        }
        // Example: internal id 1 reached with a root tagged layout/activity_login_0 throws here
        // with a message ending in "Received: layout/activity_login_0". That shows the view was
        // inflated from a different layout than the id claims.
        throw new IllegalArgumentException("The tag for activity_about_session is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYABOUTSESSIONOLD: {
        if ("layout/activity_about_session_old_0".equals(tag)) {
          // activity_about_session_old (id 2) gets ConsultationFeesBinding, a different class from
          // id 1, so the two layouts do not share a binding type.
          return new ConsultationFeesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_session_old is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCEPTAPPOINTMENT: {
        if ("layout/activity_accept_appointment_0".equals(tag)) {
          return new ScheduleEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_accept_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDAVAILABILITYSLOT: {
        if ("layout/activity_add_availability_slot_0".equals(tag)) {
          return new ActivityAddAvailabilitySlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_availability_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDPROVIDERSLOT: {
        if ("layout/activity_add_provider_slot_0".equals(tag)) {
          return new WorkingHoursBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_provider_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLPATIENTS: {
        if ("layout/activity_all_patients_0".equals(tag)) {
          return new SearchRefreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_patients is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLPHYSICIANS: {
        if ("layout/activity_all_physicians_0".equals(tag)) {
          // activity_all_physicians (id 7) is bound with ListFragmentBindingImpl.
          // fragment_all_physicians (id 103) gets PhysiciansBinding in createFragmentBindings, so
          // the two physician lists have unrelated binding types.
          return new ListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_physicians is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPOINTMENTCONSENT: {
        if ("layout/activity_appointment_consent_0".equals(tag)) {
          return new ConsentFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appointment_consent is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPOINTMENTDETAIL: {
        if ("layout/activity_appointment_detail_0".equals(tag)) {
          // activity_appointment_detail is bound with DetailScreenBindingImpl.
          // AppointmentDetailBindingImpl is instead built for physician_document_layout in
          // createItemBindings, so searching by class name leads to a different layout.
          return new DetailScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appointment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPOINTMENTREJECTED: {
        if ("layout/activity_appointment_rejected_0".equals(tag)) {
          return new RejectAppointmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appointment_rejected is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPOINTMENTREQUESTSENT: {
        if ("layout/activity_appointment_request_sent_0".equals(tag)) {
          return new ActivityAppointmentRequestSentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appointment_request_sent is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPOINTMENTSUMMARY: {
        if ("layout/activity_appointment_summary_0".equals(tag)) {
          return new PrimaryScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appointment_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPOINTMENTSUMMARYNEW: {
        if ("layout/activity_appointment_summary_new_0".equals(tag)) {
          return new ConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appointment_summary_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKAPPOINTMENT: {
        if ("layout/activity_book_appointment_0".equals(tag)) {
          return new ActivityBookAppointmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKINGNEWFLOW: {
        if ("layout/activity_booking_new_flow_0".equals(tag)) {
          // activity_booking_new_flow (id 15) is the layout whose binding is AppointmentBinding;
          // activity_book_appointment (id 14) has its own ActivityBookAppointmentBinding.
          return new AppointmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_booking_new_flow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANCELAPPOINTMENT: {
        if ("layout/activity_cancel_appointment_0".equals(tag)) {
          return new ActivityCancelAppointmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANCELAPPOINTMENTSUCCESSFULL: {
        if ("layout/activity_cancel_appointment_successfull_0".equals(tag)) {
          return new SuccessDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_appointment_successfull is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANCELLATIONDETAIL: {
        if ("layout/activity_cancellation_detail_0".equals(tag)) {
          return new ActivityCancellationDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancellation_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLINICADDRESS: {
        if ("layout/activity_clinic_address_0".equals(tag)) {
          return new ClinicAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clinic_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCODECOVERAGEUTILITY: {
        if ("layout/activity_code_coverage_utility_0".equals(tag)) {
          return new ReportButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_code_coverage_utility is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONSUCCESS: {
        if ("layout/activity_common_success_0".equals(tag)) {
          return new ClickableStatusItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLETEAPPOINTMENT: {
        if ("layout/activity_complete_appointment_0".equals(tag)) {
          return new AppointmentEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTUS: {
        if ("layout/activity_contact_us_0".equals(tag)) {
          return new ContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEACCOUNTPHYSICIAN: {
        if ("layout/activity_create_account_physician_0".equals(tag)) {
          return new SignupActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_account_physician is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATENEWACCOUNT: {
        if ("layout/activity_create_new_account_0".equals(tag)) {
          return new ActivitySignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_new_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEPRESCRIPTION: {
        if ("layout/activity_create_prescription_0".equals(tag)) {
          return new ActivityCreatePrescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_prescription is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDASHBOARD: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          // activity_dashboard yields DrawerMenuBinding. DashboardBindingImpl belongs to
          // content_main (id 87) in createPhysicianBindings.
          return new DrawerMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETEACCOUNT: {
        if ("layout/activity_delete_account_0".equals(tag)) {
          return new DeleteAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITAVAILABILITY: {
        if ("layout/activity_edit_availability_0".equals(tag)) {
          return new AvailabilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_availability is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITINSURANCEDETAIL: {
        if ("layout/activity_edit_insurance_detail_0".equals(tag)) {
          return new InsuranceUploadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_insurance_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPATIENTPROFILE: {
        if ("layout/activity_edit_patient_profile_0".equals(tag)) {
          return new EditProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_patient_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPHYSICIANPROFILE: {
        if ("layout/activity_edit_physician_profile_0".equals(tag)) {
          return new PhysicianProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_physician_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITSCHEDULE: {
        if ("layout/activity_edit_schedule_0".equals(tag)) {
          return new ScheduleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ForgetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSURANCEDETAIL: {
        if ("layout/activity_insurance_detail_0".equals(tag)) {
          return new InsuranceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_insurance_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEPARTICIPANT: {
        if ("layout/activity_invite_participant_0".equals(tag)) {
          return new InviteParticipantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_participant is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEPATIENT: {
        if ("layout/activity_invite_patient_0".equals(tag)) {
          return new InvitePatientBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_patient is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEPHYSICIAN: {
        if ("layout/activity_invite_physician_0".equals(tag)) {
          // activity_invite_physician is bound with PersonalInfoBinding, while
          // activity_invite_patient (id 37) uses InvitePatientBinding, so the two invite screens
          // expose different binding types.
          return new PersonalInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_physician is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOINMEETING: {
        if ("layout/activity_join_meeting_0".equals(tag)) {
          return new JoinMeetingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new NotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORGANISATION: {
        if ("layout/activity_organisation_0".equals(tag)) {
          return new FormInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_organisation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTPSUCCESSVERIFICATION: {
        if ("layout/activity_otp_success_verification_0".equals(tag)) {
          return new VerifiedStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp_success_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORDRESETSUCCESSFULL: {
        if ("layout/activity_password_reset_successfull_0".equals(tag)) {
          return new ImageActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_reset_successfull is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPATIENTADDRESS: {
        if ("layout/activity_patient_address_0".equals(tag)) {
          return new AddressEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_patient_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPATIENTADDRESSLIST: {
        if ("layout/activity_patient_address_list_0".equals(tag)) {
          return new AddressListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_patient_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPATIENTAPPOINTMENTDETAIL: {
        if ("layout/activity_patient_appointment_detail_0".equals(tag)) {
          return new OrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_patient_appointment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPATIENTDETAILS: {
        if ("layout/activity_patient_details_0".equals(tag)) {
          return new PatientDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_patient_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPATIENTMEDICALHISTORY: {
        if ("layout/activity_patient_medical_history_0".equals(tag)) {
          return new ActivityPatientMedicalHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_patient_medical_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPATIENTPROFILEDETAIL: {
        if ("layout/activity_patient_profile_detail_0".equals(tag)) {
          return new VitalsSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_patient_profile_detail is invalid. Received: " + tag);
      }
    }
    // This is reached only when internalId matches none of the cases above. getDataBinder sends
    // only ids 1 to 50 here, and each of those has a case, so only an out-of-range id from another
    // caller would get null.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, using the same check-then-construct pattern as
   * createActivityBindings. A matching tag constructs the case's class with the component and
   * view. Any other non-null tag throws IllegalArgumentException with the layout name and the tag
   * received, and an id with no case returns null.
   */
  private ViewDataBinding createPhysicianBindings(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYPAYMENTDETAIL: {
        if ("layout/activity_payment_detail_0".equals(tag)) {
          return new PaymentDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTMETHOD: {
        if ("layout/activity_payment_method_0".equals(tag)) {
          return new PaymentMethodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHYSICIANACCOUNTVERIFYSUCCESSFULL: {
        if ("layout/activity_physician_account_verify_successfull_0".equals(tag)) {
          return new ModeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_physician_account_verify_successfull is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHYSICIANDESCRIPTION: {
        if ("layout/activity_physician_description_0".equals(tag)) {
          return new ActivityPhysicianDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_physician_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHYSICIANDETAIL: {
        if ("layout/activity_physician_detail_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_physician_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHYSICIANPROFILE: {
        if ("layout/activity_physician_profile_0".equals(tag)) {
          return new ProfileDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_physician_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHYSICIANQALIFICATION: {
        if ("layout/activity_physician_qalification_0".equals(tag)) {
          return new SubSpecializationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_physician_qalification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHYSICIANSCHEDULEANDAVAILABILITY: {
        if ("layout/activity_physician_schedule_and_availability_0".equals(tag)) {
          return new ScheduleAvailabilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_physician_schedule_and_availability is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHYSICIANSPECIALISATION: {
        if ("layout/activity_physician_specialisation_0".equals(tag)) {
          return new ActivityPhysicianSpecialisationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_physician_specialisation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREAPPOINTMENTTRIAGE: {
        if ("layout/activity_pre_appointment_triage_0".equals(tag)) {
          return new PreAppointmentTriageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_appointment_triage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROCESSREFUND: {
        if ("layout/activity_process_refund_0".equals(tag)) {
          // activity_process_refund (id 61) is bound with ToolbarDividerBindingImpl, while
          // activity_refund_detail (id 62) just below gets ActivityRefundDetailBindingImpl, so
          // adjacent refund layouts use different types.
          return new ToolbarDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_process_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFUNDDETAIL: {
        if ("layout/activity_refund_detail_0".equals(tag)) {
          return new ActivityRefundDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ResetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWSANDRATING: {
        if ("layout/activity_reviews_and_rating_0".equals(tag)) {
          return new RecyclerScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reviews_and_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELFPAYMENTNEW: {
        if ("layout/activity_self_payment_new_0".equals(tag)) {
          return new ActivitySelfPaymentNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_self_payment_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDFORVERIFICATION: {
        if ("layout/activity_send_for_verification_0".equals(tag)) {
          return new DocSubmittedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_for_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSESSIONEND: {
        if ("layout/activity_session_end_0".equals(tag)) {
          return new SessionDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_session_end is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPECIALISATIONANDQUALIFICATION: {
        if ("layout/activity_specialisation_and_qualification_0".equals(tag)) {
          return new SpecialisationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_specialisation_and_qualification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          // activity_splash (id 69) is built here even though it is not a physician layout; (69 -
          // 1) / 50 = 1 puts it in this method.
          return new SplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBMITPRESCRIPTION: {
        if ("layout/activity_submit_prescription_0".equals(tag)) {
          return new PrescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_prescription is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTELEMEDICINESESSIONDETAILS: {
        if ("layout/activity_tele_medicine_session_details_0".equals(tag)) {
          return new ActivityTeleMedicineSessionDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tele_medicine_session_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRIAGEFORM: {
        if ("layout/activity_triage_form_0".equals(tag)) {
          return new TriageFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_triage_form is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRIAGEFORMDETAIL: {
        if ("layout/activity_triage_form_detail_0".equals(tag)) {
          return new TriageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_triage_form_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRIAGEFORMSUCCESS: {
        if ("layout/activity_triage_form_success_0".equals(tag)) {
          return new ButtonStripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_triage_form_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFICATIONNUMBER: {
        if ("layout/activity_verification_number_0".equals(tag)) {
          return new ActivityVerificationNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verification_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERSIONCHECK: {
        if ("layout/activity_version_check_0".equals(tag)) {
          return new VersionInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_version_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBPAGE: {
        if ("layout/activity_web_page_0".equals(tag)) {
          return new WebCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWRITEREVIEWS: {
        if ("layout/activity_write_reviews_0".equals(tag)) {
          return new ReviewFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_write_reviews is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPARTICIPANTLAYOUT: {
        if ("layout/add_participant_layout_0".equals(tag)) {
          return new AddParticipantLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_participant_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPHYSICIANPARTICIPANTLAYOUT: {
        if ("layout/add_physician_participant_layout_0".equals(tag)) {
          return new AddPhysicianParticipantLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_physician_participant_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARMAIN: {
        if ("layout/app_bar_main_0".equals(tag)) {
          // app_bar_main is bound with MainActivityBinding, so a screen that includes app_bar_main
          // receives that type for it.
          return new MainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
      }
      case  LAYOUT_APPOINTMENTCONSENTACCEPTANCEPENDINGLAYOUT: {
        if ("layout/appointment_consent_acceptance_pending_layout_0".equals(tag)) {
          return new NameEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for appointment_consent_acceptance_pending_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_APPOINTMENTCONSENTAGREEDBYPATIENTLAYOUT: {
        if ("layout/appointment_consent_agreed_by_patient_layout_0".equals(tag)) {
          return new CheckedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for appointment_consent_agreed_by_patient_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_APPOINTMENTCONSENTAGREEDBYPHYSICIANLAYOUT: {
        if ("layout/appointment_consent_agreed_by_physician_layout_0".equals(tag)) {
          return new AppointmentConsentAgreedByPhysicianLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appointment_consent_agreed_by_physician_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_APPOINTMENTDETAILTOPLAYOUT: {
        if ("layout/appointment_detail_top_layout_0".equals(tag)) {
          return new AppointmentDetailTopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appointment_detail_top_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CANCELLATIONDETAILLAYOUT: {
        if ("layout/cancellation_detail_layout_0".equals(tag)) {
          return new RefundDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cancellation_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTMAIN: {
        if ("layout/content_main_0".equals(tag)) {
          // content_main (id 87) is where DashboardBindingImpl is created, separate from
          // activity_dashboard's DrawerMenuBinding in createActivityBindings.
          return new DashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMADDSPECIALISATIONLAYOUT: {
        if ("layout/custom_add_specialisation_layout_0".equals(tag)) {
          return new CustomAddSpecialisationLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_add_specialisation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMCARDLAYOUT: {
        if ("layout/custom_card_layout_0".equals(tag)) {
          return new PaymentMethodItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMCOUNTRYCODEPOPUP: {
        if ("layout/custom_country_code_popup_0".equals(tag)) {
          return new CustomCountryCodePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_country_code_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMEDITNOTESLAYOUT: {
        if ("layout/custom_edit_notes_layout_0".equals(tag)) {
          return new NotesDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_edit_notes_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMEXTENSIONPOPUPDIALOG: {
        if ("layout/custom_extension_popup_dialog_0".equals(tag)) {
          return new MessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_extension_popup_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMFILTERPOPUP: {
        if ("layout/custom_filter_popup_0".equals(tag)) {
          return new CustomFilterPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_filter_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMIMAGEPOPUPDIALOG: {
        if ("layout/custom_image_popup_dialog_0".equals(tag)) {
          return new CustomImagePopupDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_image_popup_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMINSURANCEIMAGEPOPUPDIALOG: {
        if ("layout/custom_insurance_image_popup_dialog_0".equals(tag)) {
          return new InsuranceImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_insurance_image_popup_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMINSURANCETYPEPOPUP: {
        if ("layout/custom_insurance_type_popup_0".equals(tag)) {
          return new InsuranceDetailCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_insurance_type_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMPATIENTCOUNTRYCODEPOPUP: {
        if ("layout/custom_patient_country_code_popup_0".equals(tag)) {
          return new CustomPatientCountryCodePopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_patient_country_code_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTITLEPOPUP: {
        if ("layout/custom_title_popup_0".equals(tag)) {
          return new CustomTitlePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_title_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_FDAPRESCRIPTIONDETAILSLAYOUT: {
        if ("layout/fda_prescription_details_layout_0".equals(tag)) {
          return new TopViewListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fda_prescription_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDCARDDETAILS: {
        if ("layout/fragment_add_card_details_0".equals(tag)) {
          // fragment_add_card_details (id 100) is the last case of this method, since (100 - 1) /
          // 50 = 1.
          return new FormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_card_details is invalid. Received: " + tag);
      }
    }
    // This path serves only ids outside 51 to 100, which getDataBinder never routes here.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150. Each case requires the root tag to equal that
   * layout's string and then constructs the listed binding class; any other tag throws
   * IllegalArgumentException. The range ends with item_doc_list because the blocks are cut every
   * 50 ids, not by layout kind.
   */
  private ViewDataBinding createFragmentBindings(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTADDMEDICATION: {
        if ("layout/fragment_add_medication_0".equals(tag)) {
          return new MedicineDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_medication is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDITIONALINFO: {
        if ("layout/fragment_additional_info_0".equals(tag)) {
          return new DynamicFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_additional_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLPHYSICIANS: {
        if ("layout/fragment_all_physicians_0".equals(tag)) {
          // fragment_all_physicians gets PhysiciansBinding, unlike activity_all_physicians (id 7),
          // which gets ListFragmentBindingImpl.
          return new PhysiciansBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_physicians is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPOINTMENTHISTORY: {
        if ("layout/fragment_appointment_history_0".equals(tag)) {
          return new LoadingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appointment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBODYMEASUREMENTS: {
        if ("layout/fragment_body_measurements_0".equals(tag)) {
          return new VitalsFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_body_measurements is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCANCELREQUESTSUBMITSUCCESS: {
        if ("layout/fragment_cancel_request_submit_success_0".equals(tag)) {
          return new FragmentCancelRequestSubmitSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_request_submit_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCANCELATIONDETAILS: {
        if ("layout/fragment_cancelation_details_0".equals(tag)) {
          return new FragmentCancelationDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancelation_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOVIDQUESTIONAIRE: {
        if ("layout/fragment_covid_questionaire_0".equals(tag)) {
          return new CovidQuestionnaireBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_covid_questionaire is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOVIDQUETIONS: {
        if ("layout/fragment_covid_quetions_0".equals(tag)) {
          return new DynamicViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_covid_quetions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENTERPATIENTDETAIL: {
        if ("layout/fragment_enter_patient_detail_0".equals(tag)) {
          return new FragmentEnterPatientDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_patient_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIRSTBOOKING: {
        if ("layout/fragment_first_booking_0".equals(tag)) {
          return new BookingSlotsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGENERALSUCCESS: {
        if ("layout/fragment_general_success_0".equals(tag)) {
          return new ActionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_general_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEALTHPROFILE: {
        if ("layout/fragment_health_profile_0".equals(tag)) {
          return new FilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOWTOPAY: {
        if ("layout/fragment_how_to_pay_0".equals(tag)) {
          return new PaymentInsuranceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_how_to_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDICALHISTORY: {
        if ("layout/fragment_medical_history_0".equals(tag)) {
          return new DetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medical_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYAVAILABILITY: {
        if ("layout/fragment_my_availability_0".equals(tag)) {
          return new FragmentMyAvailabilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_availability is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFIRST: {
        if ("layout/fragment_my_first_0".equals(tag)) {
          return new ClinicFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_first is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYSCHEDULE: {
        if ("layout/fragment_my_schedule_0".equals(tag)) {
          return new ScheduleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWPROVIDERDETAILS: {
        if ("layout/fragment_new_provider_details_0".equals(tag)) {
          return new FragmentNewProviderDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_provider_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONE: {
        if ("layout/fragment_one_0".equals(tag)) {
          return new FragmentOneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAST: {
        if ("layout/fragment_past_0".equals(tag)) {
          return new AppointmentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_past is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPATIENTDOCUMENTSANDNOTES: {
        if ("layout/fragment_patient_documents_and_notes_0".equals(tag)) {
          return new BookingFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_patient_documents_and_notes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTCOMPLETESUCCESS: {
        if ("layout/fragment_payment_complete_success_0".equals(tag)) {
          return new CardDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_complete_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTDELETESUCCESS: {
        if ("layout/fragment_payment_delete_success_0".equals(tag)) {
          return new CloseOkayDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_delete_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTDETAILS: {
        if ("layout/fragment_payment_details_0".equals(tag)) {
          return new PaymentDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHYSICIANRATING: {
        if ("layout/fragment_physician_rating_0".equals(tag)) {
          return new NoReviewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_physician_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREADDITIONALINFO: {
        if ("layout/fragment_pre_additional_info_0".equals(tag)) {
          return new FragmentPreAdditionalInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pre_additional_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREFERREDDATE: {
        if ("layout/fragment_preferred_date_0".equals(tag)) {
          return new BookingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preferred_date is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRESCRIPTIONLIST: {
        if ("layout/fragment_prescription_list_0".equals(tag)) {
          return new InputListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prescription_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRATING: {
        if ("layout/fragment_rating_0".equals(tag)) {
          return new ReviewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREASONFORVISIT: {
        if ("layout/fragment_reason_for_visit_0".equals(tag)) {
          // fragment_reason_for_visit (id 132) and fragment_reason_for_visits (id 133) below have
          // distinct tags and distinct binding classes. The exact string compare keeps the two
          // apart.
          return new FragmentReasonForVisitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reason_for_visit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREASONFORVISITS: {
        if ("layout/fragment_reason_for_visits_0".equals(tag)) {
          return new FragmentReasonForVisitsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reason_for_visits is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREVIEWSUBMITSUCCESS: {
        if ("layout/fragment_review_submit_success_0".equals(tag)) {
          return new CloseDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_submit_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNNSYMPTOMS: {
        if ("layout/fragment_sign_nsymptoms_0".equals(tag)) {
          return new ButtonOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_nsymptoms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNATURE: {
        if ("layout/fragment_signature_0".equals(tag)) {
          return new SignaturePadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signature is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYMPTOMS: {
        if ("layout/fragment_symptoms_0".equals(tag)) {
          return new SearchTagsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_symptoms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPCOMING: {
        if ("layout/fragment_upcoming_0".equals(tag)) {
          return new FragmentUpcomingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upcoming is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWRITEREVIEW: {
        if ("layout/fragment_write_review_0".equals(tag)) {
          // fragment_write_review is bound with ToolbarDialogBinding. The activity_write_reviews
          // layout in createPhysicianBindings uses ReviewFormBinding instead.
          return new ToolbarDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_write_review is invalid. Received: " + tag);
      }
      case  LAYOUT_INSURANCEDETAILLAYOUT: {
        if ("layout/insurance_detail_layout_0".equals(tag)) {
          return new InsuranceDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for insurance_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INSURANCETYPEPOPUP: {
        if ("layout/insurance_type_popup_0".equals(tag)) {
          return new InsuranceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for insurance_type_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESS: {
        if ("layout/item_address_0".equals(tag)) {
          return new ItemHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPOINTMENTHISTORYLIST: {
        if ("layout/item_appointment_history_list_0".equals(tag)) {
          return new ItemAppointmentHistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appointment_history_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPOINTMENTLIST: {
        if ("layout/item_appointment_list_0".equals(tag)) {
          return new AppointmentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appointment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKINGADDRESS: {
        if ("layout/item_booking_address_0".equals(tag)) {
          return new RadioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCITYCODE: {
        if ("layout/item_city_code_0".equals(tag)) {
          return new ItemRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUNTRYCODE: {
        if ("layout/item_country_code_0".equals(tag)) {
          return new ItemCountryCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_country_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUNTRYCODELIST: {
        if ("layout/item_country_code_list_0".equals(tag)) {
          return new PreferenceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_country_code_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDATESLOTLIST: {
        if ("layout/item_date_slot_list_0".equals(tag)) {
          return new BorderedTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_date_slot_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOCLIST: {
        if ("layout/item_doc_list_0".equals(tag)) {
          // item_doc_list (id 150) ends this method: (150 - 1) / 50 = 2 keeps it here rather than
          // in createItemBindings.
          return new DocumentPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doc_list is invalid. Received: " + tag);
      }
    }
    // This is reached only for ids outside 101 to 150. getDataBinder does not send those here, so
    // in practice this line returns null only for other callers.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 200. The pattern is the same: an exact tag compare,
   * then a new binding of the case's class with the given component and view, or
   * IllegalArgumentException for a different tag. Besides item_ layouts, the range includes the
   * join_zoom_, patient_, pay_ and physician_ layouts through physician_payment_detail_layout.
   */
  private ViewDataBinding createItemBindings(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMFILTERLIST: {
        if ("layout/item_filter_list_0".equals(tag)) {
          return new RadioOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSURANCETYPELIST: {
        if ("layout/item_insurance_type_list_0".equals(tag)) {
          return new PreferenceDividerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_insurance_type_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDICATIONLAYOUT: {
        if ("layout/item_medication_layout_0".equals(tag)) {
          return new ActionGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medication_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYAVAILABILITY: {
        if ("layout/item_my_availability_0".equals(tag)) {
          return new AvailabilityBindingBaseImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_availability is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYAVAILABILITYSLOT: {
        if ("layout/item_my_availability_slot_0".equals(tag)) {
          return new ItemSelectableCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_availability_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYRATING: {
        if ("layout/item_my_rating_0".equals(tag)) {
          return new ItemMyRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSCHEDULE: {
        if ("layout/item_my_schedule_0".equals(tag)) {
          return new DetailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSLOT: {
        if ("layout/item_my_slot_0".equals(tag)) {
          return new ImageButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONLIST: {
        if ("layout/item_notification_list_0".equals(tag)) {
          return new StatusBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARTICIPANTLIST: {
        if ("layout/item_participant_list_0".equals(tag)) {
          return new ItemParticipantListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_participant_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPASTAPPOINTMENTLIST: {
        if ("layout/item_past_appointment_list_0".equals(tag)) {
          return new ItemPastAppointmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_past_appointment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPATIENTDOCLIST: {
        if ("layout/item_patient_doc_list_0".equals(tag)) {
          return new DocumentUploadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_patient_doc_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPATIENTLIST: {
        if ("layout/item_patient_list_0".equals(tag)) {
          return new DetailTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_patient_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTCARDLIST: {
        if ("layout/item_payment_card_list_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHYSICIANDOCLIST: {
        if ("layout/item_physician_doc_list_0".equals(tag)) {
          return new UploadDocBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_physician_doc_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHYSICIANPRESCRIPTIONDOCLIST: {
        if ("layout/item_physician_prescription_doc_list_0".equals(tag)) {
          return new ScanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_physician_prescription_doc_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHYSICIANRATINGLIST: {
        if ("layout/item_physician_rating_list_0".equals(tag)) {
          return new RatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_physician_rating_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHYSICIANSLIST: {
        if ("layout/item_physicians_list_0".equals(tag)) {
          return new PhysicianCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_physicians_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHYSICIANSSPECIALITYLIST: {
        if ("layout/item_physicians_speciality_list_0".equals(tag)) {
          return new HeaderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_physicians_speciality_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRESCRIPTIONLAYOUT: {
        if ("layout/item_prescription_layout_0".equals(tag)) {
          return new MedicationDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_prescription_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRESCRIPTIONLIST: {
        if ("layout/item_prescription_list_0".equals(tag)) {
          return new CenterTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_prescription_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUALIFICATIONLIST: {
        if ("layout/item_qualification_list_0".equals(tag)) {
          return new PreferenceDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qualification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREASONLAYOUT: {
        if ("layout/item_reason_layout_0".equals(tag)) {
          return new ItemReasonLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reason_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDINGLIST: {
        if ("layout/item_recording_list_0".equals(tag)) {
          return new SectionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recording_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPECIALISATIONLIST: {
        if ("layout/item_specialisation_list_0".equals(tag)) {
          return new ItemIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_specialisation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPECIALIZATIONSLAYOUT: {
        if ("layout/item_specializations_layout_0".equals(tag)) {
          return new RowDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_specializations_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTATECODE: {
        if ("layout/item_state_code_0".equals(tag)) {
          return new DividerRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_state_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTATELIST: {
        if ("layout/item_state_list_0".equals(tag)) {
          return new ItemStateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_state_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSPECIALIZATIONLAYOUT: {
        if ("layout/item_sub_specialization_layout_0".equals(tag)) {
          return new InfoRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_specialization_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYMPTOMSLAYOUT: {
        if ("layout/item_symptoms_layout_0".equals(tag)) {
          return new ClickableLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_symptoms_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMESLOT: {
        if ("layout/item_time_slot_0".equals(tag)) {
          return new ItemBorderTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_time_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTITLELIST: {
        if ("layout/item_title_list_0".equals(tag)) {
          return new ItemTitleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_list is invalid. Received: " + tag);
      }
      case  LAYOUT_JOINZOOMCALL: {
        if ("layout/join_zoom_call_0".equals(tag)) {
          // join_zoom_call (id 183) and join_zoom_call_version_10 (id 184) below are separate
          // layouts with separate tags and different binding classes, VideoCallBindingImpl and
          // MeetingControlsBinding.
          return new VideoCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for join_zoom_call is invalid. Received: " + tag);
      }
      case  LAYOUT_JOINZOOMCALLVERSION10: {
        if ("layout/join_zoom_call_version_10_0".equals(tag)) {
          return new MeetingControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for join_zoom_call_version_10 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTERRORINDICATION: {
        if ("layout/layout_error_indication_0".equals(tag)) {
          return new IconTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error_indication is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVHEADERMAIN: {
        if ("layout/nav_header_main_0".equals(tag)) {
          return new NavHeaderMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
      }
      case  LAYOUT_PATIENTAPPOINTMENTRATING: {
        if ("layout/patient_appointment_rating_0".equals(tag)) {
          return new RatingDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for patient_appointment_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_PATIENTDETAILSLAYOUT: {
        if ("layout/patient_details_layout_0".equals(tag)) {
          return new PatientInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for patient_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PATIENTDOCUMENTSLAYOUT: {
        if ("layout/patient_documents_layout_0".equals(tag)) {
          return new ItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for patient_documents_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PATIENTNOTESLAYOUT: {
        if ("layout/patient_notes_layout_0".equals(tag)) {
          return new ItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for patient_notes_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PATIENTTELEMEDICINSESSIONLAYOUT: {
        if ("layout/patient_telemedicin_session_layout_0".equals(tag)) {
          return new TelemedicineSessionDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for patient_telemedicin_session_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYBYCARDLAYOUT: {
        if ("layout/pay_by_card_layout_0".equals(tag)) {
          return new CardPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_by_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTDETAILLAYOUT: {
        if ("layout/payment_detail_layout_0".equals(tag)) {
          return new PaymentSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTINSURANCELAYOUT: {
        if ("layout/payment_insurance_layout_0".equals(tag)) {
          return new PanelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_insurance_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PHYSICIANABOUTSESSIONLAYOUT: {
        if ("layout/physician_about_session_layout_0".equals(tag)) {
          return new PhysicianAboutSessionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for physician_about_session_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PHYSICIANDETAILSLAYOUT: {
        if ("layout/physician_details_layout_0".equals(tag)) {
          return new PhysicianInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for physician_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PHYSICIANDOCUMENTLAYOUT: {
        if ("layout/physician_document_layout_0".equals(tag)) {
          // physician_document_layout (id 197) is the layout that yields
          // AppointmentDetailBindingImpl, not activity_appointment_detail, which gets
          // DetailScreenBindingImpl in createActivityBindings.
          return new AppointmentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for physician_document_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PHYSICIANINSURANCELAYOUT: {
        if ("layout/physician_insurance_layout_0".equals(tag)) {
          return new InsuranceCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for physician_insurance_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PHYSICIANPATIENTDETAILSLAYOUT: {
        if ("layout/physician_patient_details_layout_0".equals(tag)) {
          return new AppointmentPhysicianBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for physician_patient_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PHYSICIANPAYMENTDETAILLAYOUT: {
        if ("layout/physician_payment_detail_layout_0".equals(tag)) {
          return new FeeDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for physician_payment_detail_layout is invalid. Received: " + tag);
      }
    }
    // This is reached only when internalId is outside 151 to 200, which getDataBinder never routes
    // here.
    return null;
  }

  /**
   * Builds bindings for the last block, internal ids 201 to 212, using the same exact-tag check. A
   * matching tag constructs the case's class, and a differing tag throws IllegalArgumentException.
   * A layout added as id 213 up to 250 would need its case here, since (id - 1) / 50 is still 4.
   */
  private ViewDataBinding createLayoutBindings(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_PHYSICIANPROFILENAMELAYOUT: {
        if ("layout/physician_profile_name_layout_0".equals(tag)) {
          return new PhysicianItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for physician_profile_name_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PHYSICIANREFUNDLAYOUT: {
        if ("layout/physician_refund_layout_0".equals(tag)) {
          return new RefundItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for physician_refund_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PHYSICIANTELEMEDICINSESSIONLAYOUT: {
        if ("layout/physician_telemedicin_session_layout_0".equals(tag)) {
          return new PhysicianTelemedicinSessionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for physician_telemedicin_session_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCANCELAPPOINTMENTSUCCESSFULL: {
        if ("layout/popup_cancel_appointment_successfull_0".equals(tag)) {
          return new PopupCancelAppointmentSuccessfullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_cancel_appointment_successfull is invalid. Received: " + tag);
      }
      case  LAYOUT_PREAPPOINTMENTTRIAGEDETAILLAYOUT: {
        if ("layout/preappointment_triage_detail_layout_0".equals(tag)) {
          return new PreappointmentTriageDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preappointment_triage_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRESCRIPTIONDETAILSLAYOUT: {
        if ("layout/prescription_details_layout_0".equals(tag)) {
          return new PrescriptionDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prescription_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RATINGDETAILSLAYOUT: {
        if ("layout/rating_details_layout_0".equals(tag)) {
          return new ItemRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rating_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_STARTZOOMCALL: {
        if ("layout/start_zoom_call_0".equals(tag)) {
          // start_zoom_call (id 208) and start_zoom_call_version_10 (id 209) below have distinct
          // tags and different binding classes, StartZoomCallBindingImpl and CallControlBinding.
          return new StartZoomCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for start_zoom_call is invalid. Received: " + tag);
      }
      case  LAYOUT_STARTZOOMCALLVERSION10: {
        if ("layout/start_zoom_call_version_10_0".equals(tag)) {
          return new CallControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for start_zoom_call_version_10 is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARLAYOUT: {
        if ("layout/toolbar_layout_0".equals(tag)) {
          return new BackArrowTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARNORMAL: {
        if ("layout/toolbar_normal_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARTRANSPARENT: {
        if ("layout/toolbar_transparent_0".equals(tag)) {
          // toolbar_transparent (id 212), the highest internal id, is the last case of the last
          // block, since (212 - 1) / 50 = 4.
          return new BackArrowHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_transparent is invalid. Received: " + tag);
      }
    }
    // This path is hit only for ids outside 201 to 212, which getDataBinder does not pass here.
    return null;
  }

  /**
   * Returns the other mappers this one depends on. The list holds one mapper, from
   * androidx.databinding.library.baseAdapters, which covers layouts and ids that this class's
   * lookup does not include.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on each call; this method keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The entry point for a single root view. It converts the resource id to an internal id,
   * requires a tag on the view for known layouts, and routes to the factory method for the id's
   * block. That method either returns a new binding or throws on a tag mismatch. Unknown layouts
   * return null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The argument is an R.layout resource id, and the lookup turns it into a dense internal id,
    // or 0 when the layout is not one of the 212 listed. Example: R.layout.activity_splash gives
    // 69.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only values from 1 to 212 are ever stored, so this test separates the known layouts from
    // every unknown id.
    if (localizedLayoutId > 0) {
      // The tag is read once and passed down, so every factory case compares against the same
      // object.
      final Object tag = view.getTag();
      // Checking for null here gives a missing tag its own error, "view must have a tag". Without
      // this check, the factory's equals would be false and the error would read as a tag mismatch
      // with "Received: null".
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each factory method handles a block of 50 internal layout ids.
      switch ((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50 give 0. For example, id 27 (activity_dashboard) gives (27 - 1) / 50 = 0.
        case 0: {
          return createActivityBindings(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100 give 1. For example, id 69 (activity_splash) gives 68 / 50 = 1.
        case 1: {
          return createPhysicianBindings(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150 give 2. For example, id 138 (fragment_upcoming) gives 137 / 50 = 2.
        case 2: {
          return createFragmentBindings(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200 give 3. For example, id 183 (join_zoom_call) gives 182 / 50 = 3.
        case 3: {
          return createItemBindings(component, view, localizedLayoutId, tag);
        }
        // Ids 201 to 212 give 4. For example, id 212 (toolbar_transparent) gives 211 / 50 = 4. A
        // block of 5 or higher has no case and falls through to the null below.
        case 4: {
          return createLayoutBindings(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This null covers an unknown layout (lookup result 0) and any block number with no case. A
    // null returned by a factory method is passed straight back by the returns above.
    return null;
  }

  /**
   * The overload for a layout given as several root views. It returns null when there are no views
   * and throws when a known layout's first view has no tag. In every other case it also returns
   * null, so it never constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for null and empty first keeps views[0] below from throwing NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if (views == null || views.length == 0) {
      return null;
    }
    // This uses the same conversion as the single-view overload, so 0 again means a layout this
    // mapper does not list.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views in the array are not looked
      // at.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag raises the same "view must have a tag" error as
      // the single-view overload. A tagged view passes on to the null below.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, including known layouts whose first view carries
    // the right tag.
    return null;
  }

  /**
   * Maps a root tag string such as layout/activity_login_0 back to R.layout.activity_login. It
   * returns 0 for a null tag or a string that matches no key. The keys are the same strings the
   * factory cases compare against, so a tag that getDataBinder accepts resolves here to the
   * resource id that leads to it.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the holder class is touched, so it does not trigger building the
    // map.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup initializes that class and fills sKeys. A program
    // that never calls getLayoutId never builds the tag map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null. Returning tmpVal directly for an unknown
    // tag would throw NullPointerException during unboxing. Example: layout/activity_login_1 is
    // not a key, so the result is 0, the same not-found value the SparseIntArray lookup uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A holder class. Its static map is built by the JVM's class initialization the first time
   * getLayoutId reads sKeys, not when DataBinderMapperImpl itself is initialized. Class
   * initialization runs once under the JVM's lock, so concurrent first calls see a fully filled
   * map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are exact tag strings and the values are R.layout resource ids; lookups are
     * case-sensitive whole-string matches. The 212 passed in is the constructor's capacity hint.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(212);

    static {
      // Each key is the same literal its factory case tests with equals. Changing a string here
      // without changing the case, or the reverse, makes getLayoutId and getDataBinder disagree
      // about that layout.
      sKeys.put("layout/activity_about_session_0", R.layout.activity_about_session);
      sKeys.put("layout/activity_about_session_old_0", R.layout.activity_about_session_old);
      sKeys.put("layout/activity_accept_appointment_0", R.layout.activity_accept_appointment);
      sKeys.put("layout/activity_add_availability_slot_0", R.layout.activity_add_availability_slot);
      sKeys.put("layout/activity_add_provider_slot_0", R.layout.activity_add_provider_slot);
      sKeys.put("layout/activity_all_patients_0", R.layout.activity_all_patients);
      sKeys.put("layout/activity_all_physicians_0", R.layout.activity_all_physicians);
      sKeys.put("layout/activity_appointment_consent_0", R.layout.activity_appointment_consent);
      sKeys.put("layout/activity_appointment_detail_0", R.layout.activity_appointment_detail);
      sKeys.put("layout/activity_appointment_rejected_0", R.layout.activity_appointment_rejected);
      sKeys.put("layout/activity_appointment_request_sent_0", R.layout.activity_appointment_request_sent);
      sKeys.put("layout/activity_appointment_summary_0", R.layout.activity_appointment_summary);
      sKeys.put("layout/activity_appointment_summary_new_0", R.layout.activity_appointment_summary_new);
      sKeys.put("layout/activity_book_appointment_0", R.layout.activity_book_appointment);
      sKeys.put("layout/activity_booking_new_flow_0", R.layout.activity_booking_new_flow);
      sKeys.put("layout/activity_cancel_appointment_0", R.layout.activity_cancel_appointment);
      sKeys.put("layout/activity_cancel_appointment_successfull_0", R.layout.activity_cancel_appointment_successfull);
      sKeys.put("layout/activity_cancellation_detail_0", R.layout.activity_cancellation_detail);
      sKeys.put("layout/activity_clinic_address_0", R.layout.activity_clinic_address);
      sKeys.put("layout/activity_code_coverage_utility_0", R.layout.activity_code_coverage_utility);
      sKeys.put("layout/activity_common_success_0", R.layout.activity_common_success);
      sKeys.put("layout/activity_complete_appointment_0", R.layout.activity_complete_appointment);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_create_account_physician_0", R.layout.activity_create_account_physician);
      sKeys.put("layout/activity_create_new_account_0", R.layout.activity_create_new_account);
      sKeys.put("layout/activity_create_prescription_0", R.layout.activity_create_prescription);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_delete_account_0", R.layout.activity_delete_account);
      sKeys.put("layout/activity_edit_availability_0", R.layout.activity_edit_availability);
      sKeys.put("layout/activity_edit_insurance_detail_0", R.layout.activity_edit_insurance_detail);
      sKeys.put("layout/activity_edit_patient_profile_0", R.layout.activity_edit_patient_profile);
      sKeys.put("layout/activity_edit_physician_profile_0", R.layout.activity_edit_physician_profile);
      sKeys.put("layout/activity_edit_schedule_0", R.layout.activity_edit_schedule);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_insurance_detail_0", R.layout.activity_insurance_detail);
      sKeys.put("layout/activity_invite_participant_0", R.layout.activity_invite_participant);
      sKeys.put("layout/activity_invite_patient_0", R.layout.activity_invite_patient);
      sKeys.put("layout/activity_invite_physician_0", R.layout.activity_invite_physician);
      sKeys.put("layout/activity_join_meeting_0", R.layout.activity_join_meeting);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_organisation_0", R.layout.activity_organisation);
      sKeys.put("layout/activity_otp_success_verification_0", R.layout.activity_otp_success_verification);
      sKeys.put("layout/activity_password_reset_successfull_0", R.layout.activity_password_reset_successfull);
      sKeys.put("layout/activity_patient_address_0", R.layout.activity_patient_address);
      sKeys.put("layout/activity_patient_address_list_0", R.layout.activity_patient_address_list);
      sKeys.put("layout/activity_patient_appointment_detail_0", R.layout.activity_patient_appointment_detail);
      sKeys.put("layout/activity_patient_details_0", R.layout.activity_patient_details);
      sKeys.put("layout/activity_patient_medical_history_0", R.layout.activity_patient_medical_history);
      sKeys.put("layout/activity_patient_profile_detail_0", R.layout.activity_patient_profile_detail);
      sKeys.put("layout/activity_payment_detail_0", R.layout.activity_payment_detail);
      sKeys.put("layout/activity_payment_method_0", R.layout.activity_payment_method);
      sKeys.put("layout/activity_physician_account_verify_successfull_0", R.layout.activity_physician_account_verify_successfull);
      sKeys.put("layout/activity_physician_description_0", R.layout.activity_physician_description);
      sKeys.put("layout/activity_physician_detail_0", R.layout.activity_physician_detail);
      sKeys.put("layout/activity_physician_profile_0", R.layout.activity_physician_profile);
      sKeys.put("layout/activity_physician_qalification_0", R.layout.activity_physician_qalification);
      sKeys.put("layout/activity_physician_schedule_and_availability_0", R.layout.activity_physician_schedule_and_availability);
      sKeys.put("layout/activity_physician_specialisation_0", R.layout.activity_physician_specialisation);
      sKeys.put("layout/activity_pre_appointment_triage_0", R.layout.activity_pre_appointment_triage);
      sKeys.put("layout/activity_process_refund_0", R.layout.activity_process_refund);
      sKeys.put("layout/activity_refund_detail_0", R.layout.activity_refund_detail);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_reviews_and_rating_0", R.layout.activity_reviews_and_rating);
      sKeys.put("layout/activity_self_payment_new_0", R.layout.activity_self_payment_new);
      sKeys.put("layout/activity_send_for_verification_0", R.layout.activity_send_for_verification);
      sKeys.put("layout/activity_session_end_0", R.layout.activity_session_end);
      sKeys.put("layout/activity_specialisation_and_qualification_0", R.layout.activity_specialisation_and_qualification);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_submit_prescription_0", R.layout.activity_submit_prescription);
      sKeys.put("layout/activity_tele_medicine_session_details_0", R.layout.activity_tele_medicine_session_details);
      sKeys.put("layout/activity_triage_form_0", R.layout.activity_triage_form);
      sKeys.put("layout/activity_triage_form_detail_0", R.layout.activity_triage_form_detail);
      sKeys.put("layout/activity_triage_form_success_0", R.layout.activity_triage_form_success);
      sKeys.put("layout/activity_verification_number_0", R.layout.activity_verification_number);
      sKeys.put("layout/activity_version_check_0", R.layout.activity_version_check);
      sKeys.put("layout/activity_web_page_0", R.layout.activity_web_page);
      sKeys.put("layout/activity_write_reviews_0", R.layout.activity_write_reviews);
      sKeys.put("layout/add_participant_layout_0", R.layout.add_participant_layout);
      sKeys.put("layout/add_physician_participant_layout_0", R.layout.add_physician_participant_layout);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/appointment_consent_acceptance_pending_layout_0", R.layout.appointment_consent_acceptance_pending_layout);
      sKeys.put("layout/appointment_consent_agreed_by_patient_layout_0", R.layout.appointment_consent_agreed_by_patient_layout);
      sKeys.put("layout/appointment_consent_agreed_by_physician_layout_0", R.layout.appointment_consent_agreed_by_physician_layout);
      sKeys.put("layout/appointment_detail_top_layout_0", R.layout.appointment_detail_top_layout);
      sKeys.put("layout/cancellation_detail_layout_0", R.layout.cancellation_detail_layout);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/custom_add_specialisation_layout_0", R.layout.custom_add_specialisation_layout);
      sKeys.put("layout/custom_card_layout_0", R.layout.custom_card_layout);
      sKeys.put("layout/custom_country_code_popup_0", R.layout.custom_country_code_popup);
      sKeys.put("layout/custom_edit_notes_layout_0", R.layout.custom_edit_notes_layout);
      sKeys.put("layout/custom_extension_popup_dialog_0", R.layout.custom_extension_popup_dialog);
      sKeys.put("layout/custom_filter_popup_0", R.layout.custom_filter_popup);
      sKeys.put("layout/custom_image_popup_dialog_0", R.layout.custom_image_popup_dialog);
      sKeys.put("layout/custom_insurance_image_popup_dialog_0", R.layout.custom_insurance_image_popup_dialog);
      sKeys.put("layout/custom_insurance_type_popup_0", R.layout.custom_insurance_type_popup);
      sKeys.put("layout/custom_patient_country_code_popup_0", R.layout.custom_patient_country_code_popup);
      sKeys.put("layout/custom_title_popup_0", R.layout.custom_title_popup);
      sKeys.put("layout/fda_prescription_details_layout_0", R.layout.fda_prescription_details_layout);
      sKeys.put("layout/fragment_add_card_details_0", R.layout.fragment_add_card_details);
      sKeys.put("layout/fragment_add_medication_0", R.layout.fragment_add_medication);
      sKeys.put("layout/fragment_additional_info_0", R.layout.fragment_additional_info);
      sKeys.put("layout/fragment_all_physicians_0", R.layout.fragment_all_physicians);
      sKeys.put("layout/fragment_appointment_history_0", R.layout.fragment_appointment_history);
      sKeys.put("layout/fragment_body_measurements_0", R.layout.fragment_body_measurements);
      sKeys.put("layout/fragment_cancel_request_submit_success_0", R.layout.fragment_cancel_request_submit_success);
      sKeys.put("layout/fragment_cancelation_details_0", R.layout.fragment_cancelation_details);
      sKeys.put("layout/fragment_covid_questionaire_0", R.layout.fragment_covid_questionaire);
      sKeys.put("layout/fragment_covid_quetions_0", R.layout.fragment_covid_quetions);
      sKeys.put("layout/fragment_enter_patient_detail_0", R.layout.fragment_enter_patient_detail);
      sKeys.put("layout/fragment_first_booking_0", R.layout.fragment_first_booking);
      sKeys.put("layout/fragment_general_success_0", R.layout.fragment_general_success);
      sKeys.put("layout/fragment_health_profile_0", R.layout.fragment_health_profile);
      sKeys.put("layout/fragment_how_to_pay_0", R.layout.fragment_how_to_pay);
      sKeys.put("layout/fragment_medical_history_0", R.layout.fragment_medical_history);
      sKeys.put("layout/fragment_my_availability_0", R.layout.fragment_my_availability);
      sKeys.put("layout/fragment_my_first_0", R.layout.fragment_my_first);
      sKeys.put("layout/fragment_my_schedule_0", R.layout.fragment_my_schedule);
      sKeys.put("layout/fragment_new_provider_details_0", R.layout.fragment_new_provider_details);
      sKeys.put("layout/fragment_one_0", R.layout.fragment_one);
      sKeys.put("layout/fragment_past_0", R.layout.fragment_past);
      sKeys.put("layout/fragment_patient_documents_and_notes_0", R.layout.fragment_patient_documents_and_notes);
      sKeys.put("layout/fragment_payment_complete_success_0", R.layout.fragment_payment_complete_success);
      sKeys.put("layout/fragment_payment_delete_success_0", R.layout.fragment_payment_delete_success);
      sKeys.put("layout/fragment_payment_details_0", R.layout.fragment_payment_details);
      sKeys.put("layout/fragment_physician_rating_0", R.layout.fragment_physician_rating);
      sKeys.put("layout/fragment_pre_additional_info_0", R.layout.fragment_pre_additional_info);
      sKeys.put("layout/fragment_preferred_date_0", R.layout.fragment_preferred_date);
      sKeys.put("layout/fragment_prescription_list_0", R.layout.fragment_prescription_list);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_rating_0", R.layout.fragment_rating);
      sKeys.put("layout/fragment_reason_for_visit_0", R.layout.fragment_reason_for_visit);
      sKeys.put("layout/fragment_reason_for_visits_0", R.layout.fragment_reason_for_visits);
      sKeys.put("layout/fragment_review_submit_success_0", R.layout.fragment_review_submit_success);
      sKeys.put("layout/fragment_sign_nsymptoms_0", R.layout.fragment_sign_nsymptoms);
      sKeys.put("layout/fragment_signature_0", R.layout.fragment_signature);
      sKeys.put("layout/fragment_symptoms_0", R.layout.fragment_symptoms);
      sKeys.put("layout/fragment_upcoming_0", R.layout.fragment_upcoming);
      sKeys.put("layout/fragment_write_review_0", R.layout.fragment_write_review);
      sKeys.put("layout/insurance_detail_layout_0", R.layout.insurance_detail_layout);
      sKeys.put("layout/insurance_type_popup_0", R.layout.insurance_type_popup);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      sKeys.put("layout/item_appointment_history_list_0", R.layout.item_appointment_history_list);
      sKeys.put("layout/item_appointment_list_0", R.layout.item_appointment_list);
      sKeys.put("layout/item_booking_address_0", R.layout.item_booking_address);
      sKeys.put("layout/item_city_code_0", R.layout.item_city_code);
      sKeys.put("layout/item_country_code_0", R.layout.item_country_code);
      sKeys.put("layout/item_country_code_list_0", R.layout.item_country_code_list);
      sKeys.put("layout/item_date_slot_list_0", R.layout.item_date_slot_list);
      sKeys.put("layout/item_doc_list_0", R.layout.item_doc_list);
      sKeys.put("layout/item_filter_list_0", R.layout.item_filter_list);
      sKeys.put("layout/item_insurance_type_list_0", R.layout.item_insurance_type_list);
      sKeys.put("layout/item_medication_layout_0", R.layout.item_medication_layout);
      sKeys.put("layout/item_my_availability_0", R.layout.item_my_availability);
      sKeys.put("layout/item_my_availability_slot_0", R.layout.item_my_availability_slot);
      sKeys.put("layout/item_my_rating_0", R.layout.item_my_rating);
      sKeys.put("layout/item_my_schedule_0", R.layout.item_my_schedule);
      sKeys.put("layout/item_my_slot_0", R.layout.item_my_slot);
      sKeys.put("layout/item_notification_list_0", R.layout.item_notification_list);
      sKeys.put("layout/item_participant_list_0", R.layout.item_participant_list);
      sKeys.put("layout/item_past_appointment_list_0", R.layout.item_past_appointment_list);
      sKeys.put("layout/item_patient_doc_list_0", R.layout.item_patient_doc_list);
      sKeys.put("layout/item_patient_list_0", R.layout.item_patient_list);
      sKeys.put("layout/item_payment_card_list_0", R.layout.item_payment_card_list);
      sKeys.put("layout/item_physician_doc_list_0", R.layout.item_physician_doc_list);
      sKeys.put("layout/item_physician_prescription_doc_list_0", R.layout.item_physician_prescription_doc_list);
      sKeys.put("layout/item_physician_rating_list_0", R.layout.item_physician_rating_list);
      sKeys.put("layout/item_physicians_list_0", R.layout.item_physicians_list);
      sKeys.put("layout/item_physicians_speciality_list_0", R.layout.item_physicians_speciality_list);
      sKeys.put("layout/item_prescription_layout_0", R.layout.item_prescription_layout);
      sKeys.put("layout/item_prescription_list_0", R.layout.item_prescription_list);
      sKeys.put("layout/item_qualification_list_0", R.layout.item_qualification_list);
      sKeys.put("layout/item_reason_layout_0", R.layout.item_reason_layout);
      sKeys.put("layout/item_recording_list_0", R.layout.item_recording_list);
      sKeys.put("layout/item_specialisation_list_0", R.layout.item_specialisation_list);
      sKeys.put("layout/item_specializations_layout_0", R.layout.item_specializations_layout);
      sKeys.put("layout/item_state_code_0", R.layout.item_state_code);
      sKeys.put("layout/item_state_list_0", R.layout.item_state_list);
      sKeys.put("layout/item_sub_specialization_layout_0", R.layout.item_sub_specialization_layout);
      sKeys.put("layout/item_symptoms_layout_0", R.layout.item_symptoms_layout);
      sKeys.put("layout/item_time_slot_0", R.layout.item_time_slot);
      sKeys.put("layout/item_title_list_0", R.layout.item_title_list);
      sKeys.put("layout/join_zoom_call_0", R.layout.join_zoom_call);
      sKeys.put("layout/join_zoom_call_version_10_0", R.layout.join_zoom_call_version_10);
      sKeys.put("layout/layout_error_indication_0", R.layout.layout_error_indication);
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
      sKeys.put("layout/patient_appointment_rating_0", R.layout.patient_appointment_rating);
      sKeys.put("layout/patient_details_layout_0", R.layout.patient_details_layout);
      sKeys.put("layout/patient_documents_layout_0", R.layout.patient_documents_layout);
      sKeys.put("layout/patient_notes_layout_0", R.layout.patient_notes_layout);
      sKeys.put("layout/patient_telemedicin_session_layout_0", R.layout.patient_telemedicin_session_layout);
      sKeys.put("layout/pay_by_card_layout_0", R.layout.pay_by_card_layout);
      sKeys.put("layout/payment_detail_layout_0", R.layout.payment_detail_layout);
      sKeys.put("layout/payment_insurance_layout_0", R.layout.payment_insurance_layout);
      sKeys.put("layout/physician_about_session_layout_0", R.layout.physician_about_session_layout);
      sKeys.put("layout/physician_details_layout_0", R.layout.physician_details_layout);
      sKeys.put("layout/physician_document_layout_0", R.layout.physician_document_layout);
      sKeys.put("layout/physician_insurance_layout_0", R.layout.physician_insurance_layout);
      sKeys.put("layout/physician_patient_details_layout_0", R.layout.physician_patient_details_layout);
      sKeys.put("layout/physician_payment_detail_layout_0", R.layout.physician_payment_detail_layout);
      sKeys.put("layout/physician_profile_name_layout_0", R.layout.physician_profile_name_layout);
      sKeys.put("layout/physician_refund_layout_0", R.layout.physician_refund_layout);
      sKeys.put("layout/physician_telemedicin_session_layout_0", R.layout.physician_telemedicin_session_layout);
      sKeys.put("layout/popup_cancel_appointment_successfull_0", R.layout.popup_cancel_appointment_successfull);
      sKeys.put("layout/preappointment_triage_detail_layout_0", R.layout.preappointment_triage_detail_layout);
      sKeys.put("layout/prescription_details_layout_0", R.layout.prescription_details_layout);
      sKeys.put("layout/rating_details_layout_0", R.layout.rating_details_layout);
      sKeys.put("layout/start_zoom_call_0", R.layout.start_zoom_call);
      sKeys.put("layout/start_zoom_call_version_10_0", R.layout.start_zoom_call_version_10);
      sKeys.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
      sKeys.put("layout/toolbar_normal_0", R.layout.toolbar_normal);
      // This is the last of the 212 keys, matching the 212 entries in INTERNAL_LAYOUT_ID_LOOKUP. A
      // layout added elsewhere but not here makes getLayoutId return 0 for its tag.
      sKeys.put("layout/toolbar_transparent_0", R.layout.toolbar_transparent);
    }
  }
}
