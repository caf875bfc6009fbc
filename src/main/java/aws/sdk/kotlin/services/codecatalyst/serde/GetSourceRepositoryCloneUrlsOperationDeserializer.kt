package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.GetSourceRepositoryCloneUrlsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetSourceRepositoryCloneUrlsOperationDeserializer : HttpDeserializer.NonStreaming<GetSourceRepositoryCloneUrlsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSourceRepositoryCloneUrlsResponse {
        val response = call.response

        // if an error occurred, deserialize and throw a modeled exception
        if (!response.status.isSuccess()) throwGetSourceRepositoryCloneUrlsError(context, call, payload)

        // if the response is successful but we don't actually have a body then it is possible the operation defines no output members that are bound to the payload
        // in this case we assume that the service serialized an empty implicit object
        val builder = GetSourceRepositoryCloneUrlsResponse.Builder()
        
        // Without a payload, https stays unset and an empty response is returned rather than an
        // error.
        if (payload != null) {
            deserializeGetSourceRepositoryCloneUrlsOperationBody(builder, payload)
        }

        // Runs after any body fields are applied and before build, whether or not a payload was
        // present.
        builder.correctErrors()

        return builder.build()
    }
}
