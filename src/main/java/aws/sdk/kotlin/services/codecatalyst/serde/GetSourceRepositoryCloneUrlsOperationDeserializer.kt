/*
 * Turns the HTTP response of a GetSourceRepositoryCloneUrls call into either a response object or
 * a thrown exception. A non-success status goes straight to
 * throwGetSourceRepositoryCloneUrlsError, which never returns. On success, the JSON body, when
 * present, is read into a builder holding a single https field, and the builder is then corrected
 * and built. On failure, the restJson1 error code selects one of six modeled exception
 * deserializers or a generic CodeCatalystException, and response metadata is attached before the
 * throw.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.CodeCatalystException
import aws.sdk.kotlin.services.codecatalyst.model.GetSourceRepositoryCloneUrlsResponse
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

internal class GetSourceRepositoryCloneUrlsOperationDeserializer : HttpDeserializer.NonStreaming<GetSourceRepositoryCloneUrlsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSourceRepositoryCloneUrlsResponse {
        val response = call.response

        // if an error occurred, deserialize and throw a modeled exception
        if (!response.status.isSuccess()) throwGetSourceRepositoryCloneUrlsError(context, call, payload)

        // if the response is successful but we don't actually have a body then it is possible the operation defines no output members that are bound to the payload
        // in this case we assume that the service serialized an empty implicit object
        val builder = GetSourceRepositoryCloneUrlsResponse.Builder()
        
        // A null payload leaves https at its builder default.
        if (payload != null) {
            deserializeGetSourceRepositoryCloneUrlsOperationBody(builder, payload)
        }

        // Called whether or not a body was parsed, and always before build.
        builder.correctErrors()

        return builder.build()
    }
}

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
internal fun throwGetSourceRepositoryCloneUrlsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped response carries the already-read payload bytes, so the copied call can be
    // passed to the exception deserializers after the original body has been consumed.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A body that is not a readable restJson1 error produces a generic CodeCatalystException
    // wrapping the parse failure, with metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val ex = CodeCatalystException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }

    // An unrecognised code, including one missing from the list below, becomes a plain
    // CodeCatalystException with only the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CodeCatalystException(errorDetails.message)
    }

    // Metadata uses the wrapped response and the parsed details, so the thrown exception carries
    // the same details that chose its type.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
internal fun deserializeGetSourceRepositoryCloneUrlsOperationBody(builder: GetSourceRepositoryCloneUrlsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The object descriptor lists only the https field, so it is the only key the loop below can
    // match by index.
    val HTTPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("https"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(HTTPS_DESCRIPTOR)
        }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads until findNextFieldIndex returns null; any key other than https is skipped, so
        // {"https":"u","ssh":"v"} sets https to "u" and ignores ssh.
        loop@ while(true) {
            when(findNextFieldIndex()) {
                HTTPS_DESCRIPTOR.index -> builder.https = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
