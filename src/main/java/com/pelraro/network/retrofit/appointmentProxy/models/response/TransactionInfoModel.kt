package com.pelraro.network.retrofit.appointmentProxy.models.response

import java.io.Serializable

/** AppointmentRecordModel.transactionInfo: no caller reads a field of it. */
class TransactionInfoModel : Serializable
