/*
 * Turns a GetSpace HTTP response into either a GetSpaceResponse or a thrown exception. A
 * non-success status is handed to throwGetSpaceError, which delegates to throwCodeCatalystError
 * and never returns. On success the JSON body fills four string fields of the builder, then
 * correctErrors runs and the response is built, so the order is status check, body parse,
 * correction, build.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.GetSpaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetSpaceOperationDeserializer : HttpDeserializer.NonStreaming<GetSpaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSpaceResponse {
        val response = call.response
        // Because the error function returns Nothing, nothing below runs for a non-success status.
        if (!response.status.isSuccess()) throwGetSpaceError(context, call, payload)
        val builder = GetSpaceResponse.Builder()
        // A null payload skips body parsing, but the response is still corrected and built.
        if (payload != null) deserializeGetSpaceOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Errors for this operation go through a single handler instead of a per-operation code table.
 */
internal fun throwGetSpaceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing =
    throwCodeCatalystError(context, call, payload)

/**
 * Reads description, displayName, name and regionName. Unknown keys are skipped and absent ones
 * stay unset.
 */
internal fun deserializeGetSpaceOperationBody(builder: GetSpaceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The when below matches on these indexes, so a field added here also needs registering in
    // OBJ_DESCRIPTOR and its own branch, or its key falls to skipValue.
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DISPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("displayName"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val REGIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("regionName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(DISPLAYNAME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(REGIONNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DISPLAYNAME_DESCRIPTOR.index -> builder.displayName = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                REGIONNAME_DESCRIPTOR.index -> builder.regionName = deserializeString()
                // A null index marks the end of the JSON object and ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
