/*
 * Turns the HTTP response of a GetProject call into either a GetProjectResponse or a thrown
 * exception. The status is checked first, and because throwGetProjectError returns Nothing, body
 * parsing below it runs only for success statuses. On success, deserializeGetProjectOperationBody
 * copies JSON fields into a builder, which is then corrected and built. On failure, the restJson1
 * error code picks an exception deserializer, and response metadata is attached before the
 * exception is thrown.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.CodeCatalystException
import aws.sdk.kotlin.services.codecatalyst.model.GetProjectResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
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

internal class GetProjectOperationDeserializer : HttpDeserializer.NonStreaming<GetProjectResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetProjectResponse {
        val response = call.response

        // if an error occurred, deserialize and throw a modeled exception
        if (!response.status.isSuccess()) throwGetProjectError(context, call, payload)

        // if the response is successful but we don't actually have a body then it is possible the operation defines no output members that are bound to the payload
        // in this case we assume that the service serialized an empty implicit object
        val builder = GetProjectResponse.Builder()
        
        // With a null payload no field is read, so every builder field keeps its default value.
        if (payload != null) {
            deserializeGetProjectOperationBody(builder, payload)
        }

        // Runs after any body fields have been set and before build, so it sees the builder in its
        // final parsed state.
        builder.correctErrors()

        return builder.build()
    }
}

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
internal fun throwGetProjectError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload was already read into bytes, so the response is rewrapped with those bytes and
    // the call copied, and both the exception deserializers and the metadata step get a response
    // that still carries the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the headers or body cannot be read as a restJson1 error, a generic CodeCatalystException
    // wrapping the cause is thrown instead, with metadata set from the response and no error
    // details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val ex = CodeCatalystException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }

    // Each known code gets a fresh deserializer for its exception type, fed the same wrapped call
    // and payload; any other code falls to else and yields a plain CodeCatalystException carrying
    // only the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CodeCatalystException(errorDetails.message)
    }

    // The parsed details and wrapped response are attached to whichever exception was chosen,
    // modeled or generic, before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
internal fun deserializeGetProjectOperationBody(builder: GetProjectResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
        val DISPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("displayName"))
        val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
        val SPACENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("spaceName"))
        // Each field descriptor gets the index that findNextFieldIndex reports when its JSON key
        // is met, which is how the loop below matches keys to builder properties.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(DESCRIPTION_DESCRIPTOR)
            field(DISPLAYNAME_DESCRIPTOR)
            field(NAME_DESCRIPTOR)
            field(SPACENAME_DESCRIPTOR)
        }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read in whatever order the body gives them until findNextFieldIndex returns
        // null at the object's end; keys not in the descriptor are consumed with skipValue. For
        // example, {"name":"p1","extra":1} sets name to "p1", skips extra, and leaves description,
        // displayName and spaceName unset.
        loop@ while(true) {
            when(findNextFieldIndex()) {
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DISPLAYNAME_DESCRIPTOR.index -> builder.displayName = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                SPACENAME_DESCRIPTOR.index -> builder.spaceName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
