/*
 * Reads the response to a project deletion. A failed status goes to the shared CodeCatalyst error
 * path, which always throws. A successful response has its JSON body read key by key into a
 * DeleteProjectResponse builder, and then correctErrors and build run.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.DeleteProjectResponse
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

internal class DeleteProjectOperationDeserializer : HttpDeserializer.NonStreaming<DeleteProjectResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteProjectResponse {
        val response = call.response
        // throwDeleteProjectError returns Nothing, so for a non-success status none of the lines
        // below run.
        if (!response.status.isSuccess()) throwDeleteProjectError(context, call, payload)
        val builder = DeleteProjectResponse.Builder()
        // With no body, every field stays null.
        if (payload != null) deserializeDeleteProjectOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDeleteProjectError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing =
    throwCodeCatalystError(context, call, payload)

/**
 * Reads displayName, name and spaceName. Unknown keys are skipped and absent ones stay unset.
 */
internal fun deserializeDeleteProjectOperationBody(builder: DeleteProjectResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // These descriptors are built anew on each call. findNextFieldIndex matches a JSON key to one
    // of them by its serial name and returns that descriptor's index.
    val DISPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("displayName"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val SPACENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("spaceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DISPLAYNAME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SPACENAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each branch reads or skips the current value, so the next call starts at the
            // following key. A null result means the object has no more keys and ends the loop.
            when (findNextFieldIndex()) {
                DISPLAYNAME_DESCRIPTOR.index -> builder.displayName = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                SPACENAME_DESCRIPTOR.index -> builder.spaceName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
