/*
 * Drives GetProjectOperationDeserializer with hand-built error responses and checks which
 * exception it throws. failWith packs a status, an optional x-amzn-errortype header and a body
 * into an HttpCall, then expects a CodeCatalystException or a subclass. Each modeled error code
 * maps to its own class and carries the JSON message. An unrecognised code falls back to the base
 * class, and a body that is not JSON yields a parse-failure exception.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.AccessDeniedException
import aws.sdk.kotlin.services.codecatalyst.model.CodeCatalystException
import aws.sdk.kotlin.services.codecatalyst.model.ConflictException
import aws.sdk.kotlin.services.codecatalyst.model.ResourceNotFoundException
import aws.sdk.kotlin.services.codecatalyst.model.ServiceQuotaExceededException
import aws.sdk.kotlin.services.codecatalyst.model.ThrottlingException
import aws.sdk.kotlin.services.codecatalyst.model.ValidationException
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNull

class OperationErrorDeserializerTest {
    private fun failWith(status: Int, errorType: String?, body: String): CodeCatalystException {
        val payload = body.encodeToByteArray()
        // A null errorType sends no header at all, not an empty one.
        val headers = Headers(errorType?.let { mapOf("x-amzn-errortype" to listOf(it)) } ?: emptyMap())
        val call = HttpCall(HttpResponse(HttpStatusCode(status), headers, payload))
        // The same bytes go both into the response and in as the payload argument.
        return assertFailsWith<CodeCatalystException> { GetProjectOperationDeserializer().deserialize(ExecutionContext(), call, payload) }
    }

    @Test
    fun eachModeledErrorCodeMapsToItsException() {
        val expected = mapOf(
            "AccessDeniedException" to AccessDeniedException::class,
            "ConflictException" to ConflictException::class,
            "ResourceNotFoundException" to ResourceNotFoundException::class,
            "ServiceQuotaExceededException" to ServiceQuotaExceededException::class,
            "ThrottlingException" to ThrottlingException::class,
            "ValidationException" to ValidationException::class,
        )
        for ((code, type) in expected) {
            val e = failWith(400, "$code:http://internal/", """{"message":"because $code","other":1}""")
            assertEquals(type, e::class)
            assertEquals("because $code", e.message)
            assertEquals(code, e.errorCode)
        }
        // InternalServerException is not one of the modeled codes, so the base class is thrown,
        // still carrying the message and status 500.
        val unknown = failWith(500, "InternalServerException", """{"message":"boom"}""")
        assertEquals(CodeCatalystException::class, unknown::class)
        assertEquals("boom", unknown.message)
        assertEquals(500, unknown.statusCode)
    }

    @Test
    fun anErrorBodyThatIsNotJsonGivesAParseFailure() {
        // With no header and an HTML body, nothing names the error. The exception gets a fixed
        // message, the parse error as its cause, status 502 and a null errorCode.
        val e = failWith(502, null, "<html>Bad Gateway</html>")
        assertEquals("Failed to parse response as 'restJson1' error", e.message)
        assertIs<Exception>(e.cause)
        assertEquals(502, e.statusCode)
        assertNull(e.errorCode)
    }
}
