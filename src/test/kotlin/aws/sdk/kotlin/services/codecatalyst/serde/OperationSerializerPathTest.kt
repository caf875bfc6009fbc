/*
 * Checks the HTTP method and encoded path that each operation serializer builds, without any
 * network. request runs serialize with a fresh ExecutionContext and renders the result as "METHOD
 * path". One test feeds labels containing spaces, slashes, reserved and non-ASCII characters to
 * show that each label is percent-encoded into exactly one path segment. The other leaves one
 * required label null for each serializer and expects an IllegalArgumentException that names that
 * label.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.DeleteProjectRequest
import aws.sdk.kotlin.services.codecatalyst.model.DeleteSourceRepositoryRequest
import aws.sdk.kotlin.services.codecatalyst.model.DeleteSpaceRequest
import aws.sdk.kotlin.services.codecatalyst.model.GetDevEnvironmentRequest
import aws.sdk.kotlin.services.codecatalyst.model.GetProjectRequest
import aws.sdk.kotlin.services.codecatalyst.model.GetSourceRepositoryCloneUrlsRequest
import aws.sdk.kotlin.services.codecatalyst.model.GetSourceRepositoryRequest
import aws.sdk.kotlin.services.codecatalyst.model.GetSpaceRequest
import aws.sdk.kotlin.services.codecatalyst.model.VerifySessionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class OperationSerializerPathTest {
    private fun <T> request(serializer: HttpSerializer.NonStreaming<T>, input: T): String =
        serializer.serialize(ExecutionContext(), input).let { "${it.method} ${it.url.path.encoded}" }

    private val space = "my space/x"
    /**
     * The space becomes %20 and the slash %2F, so the value stays one segment instead of splitting
     * the path.
     */
    private val spaceEncoded = "my%20space%2Fx"

    @Test
    fun labelsArePercentEncodedIntoOneSegment() {
        assertEquals("GET /v1/spaces/$spaceEncoded", request(GetSpaceOperationSerializer(), GetSpaceRequest { name = space }))
        assertEquals("DELETE /v1/spaces/$spaceEncoded", request(DeleteSpaceOperationSerializer(), DeleteSpaceRequest { name = space }))
        // The plus sign is encoded as %2B, and é as its two UTF-8 bytes, %C3%A9.
        assertEquals(
            "GET /v1/spaces/$spaceEncoded/projects/p%2Bq%C3%A9",
            request(GetProjectOperationSerializer(), GetProjectRequest { spaceName = space; name = "p+qé" }),
        )
        // The unreserved characters . _ - ~ are left as they are.
        assertEquals(
            "DELETE /v1/spaces/$spaceEncoded/projects/a.b_c-d~e",
            request(DeleteProjectOperationSerializer(), DeleteProjectRequest { spaceName = space; name = "a.b_c-d~e" }),
        )
        // "?" becomes %3F, so it cannot start a query string.
        assertEquals(
            "GET /v1/spaces/$spaceEncoded/projects/p/sourceRepositories/r%3Fx",
            request(GetSourceRepositoryOperationSerializer(), GetSourceRepositoryRequest { spaceName = space; projectName = "p"; name = "r?x" }),
        )
        // "#" becomes %23, so it cannot start a fragment.
        assertEquals(
            "DELETE /v1/spaces/$spaceEncoded/projects/p/sourceRepositories/r%23",
            request(DeleteSourceRepositoryOperationSerializer(), DeleteSourceRepositoryRequest { spaceName = space; projectName = "p"; name = "r#" }),
        )
        // The fixed segment cloneUrls follows the three encoded labels.
        assertEquals(
            "GET /v1/spaces/$spaceEncoded/projects/p/sourceRepositories/r/cloneUrls",
            request(
                GetSourceRepositoryCloneUrlsOperationSerializer(),
                GetSourceRepositoryCloneUrlsRequest { spaceName = space; projectName = "p"; sourceRepositoryName = "r" },
            ),
        )
        // The slash in the id is encoded, so "d/1" stays a single segment.
        assertEquals(
            "GET /v1/spaces/$spaceEncoded/projects/p/devEnvironments/d%2F1",
            request(GetDevEnvironmentOperationSerializer(), GetDevEnvironmentRequest { spaceName = space; projectName = "p"; id = "d/1" }),
        )
        // VerifySession has no labels, and its path is the fixed /session.
        assertEquals("GET /session", request(VerifySessionOperationSerializer(), VerifySessionRequest {}))
    }

    @Test
    fun aNullLabelThrowsBeforeAnyPathIsBuilt() {
        // Each case leaves exactly one label null and pairs it with the name expected in the
        // message. In the GetProject case name is set and only spaceName is missing, so the
        // message names spaceName.
        val cases: List<Pair<String, () -> String>> = listOf(
            "name" to { request(GetSpaceOperationSerializer(), GetSpaceRequest {}) },
            "name" to { request(DeleteSpaceOperationSerializer(), DeleteSpaceRequest {}) },
            "spaceName" to { request(GetProjectOperationSerializer(), GetProjectRequest { name = "p" }) },
            "name" to { request(DeleteProjectOperationSerializer(), DeleteProjectRequest { spaceName = "s" }) },
            "projectName" to { request(GetSourceRepositoryOperationSerializer(), GetSourceRepositoryRequest { spaceName = "s"; name = "r" }) },
            "name" to { request(DeleteSourceRepositoryOperationSerializer(), DeleteSourceRepositoryRequest { spaceName = "s"; projectName = "p" }) },
            "sourceRepositoryName" to {
                request(GetSourceRepositoryCloneUrlsOperationSerializer(), GetSourceRepositoryCloneUrlsRequest { spaceName = "s"; projectName = "p" })
            },
            "id" to { request(GetDevEnvironmentOperationSerializer(), GetDevEnvironmentRequest { spaceName = "s"; projectName = "p" }) },
        )
        // Every case must fail with the same message pattern, so each serializer checks its labels
        // before any path is built.
        for ((label, call) in cases) {
            val e = assertFailsWith<IllegalArgumentException> { call() }
            assertEquals("$label is bound to the URI and must not be null", e.message)
        }
    }
}
