/*
 * Turns the HTTP response of a space delete into a DeleteSpaceResponse, or throws. deserialize
 * checks the status first and sends failures to throwDeleteSpaceError, which only delegates to the
 * shared throwCodeCatalystError. On success, the optional JSON body fills displayName and name on
 * the builder before correctErrors and build run.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.DeleteSpaceResponse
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

internal class DeleteSpaceOperationDeserializer : HttpDeserializer.NonStreaming<DeleteSpaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteSpaceResponse {
        val response = call.response
        // Since throwDeleteSpaceError returns Nothing, execution goes past this line only for a
        // success status.
        if (!response.status.isSuccess()) throwDeleteSpaceError(context, call, payload)
        val builder = DeleteSpaceResponse.Builder()
        // With no payload both fields stay unset, but a response is still built.
        if (payload != null) {
            deserializeDeleteSpaceOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * This hands the whole error path to throwCodeCatalystError, so this operation's error-code
 * handling lives there rather than in a local when table like the one for source-repository
 * deletes.
 */
internal fun throwDeleteSpaceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing =
    throwCodeCatalystError(context, call, payload)

/**
 * Reads name and displayName. Unknown keys are skipped and absent ones stay unset.
 */
internal fun deserializeDeleteSpaceOperationBody(builder: DeleteSpaceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DISPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("displayName"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DISPLAYNAME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    // Each findNextFieldIndex result is compared with the descriptor indexes, and null means the
    // object is finished and leaves the labeled loop.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DISPLAYNAME_DESCRIPTOR.index -> builder.displayName = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
