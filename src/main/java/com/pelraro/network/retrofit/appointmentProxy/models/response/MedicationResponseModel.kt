/*
 * Wraps a nullable appointmentFiles list, read under that property name, with whatever fields it
 * inherits from BaseModel.
 */
package com.pelraro.network.retrofit.appointmentProxy.models.response

import com.pelraro.network.utils.models.BaseModel

import java.io.Serializable

data class MedicationResponseModel(
    var appointmentFiles: List<AddMedicationResponseModel>? = null
) : BaseModel(), Serializable
