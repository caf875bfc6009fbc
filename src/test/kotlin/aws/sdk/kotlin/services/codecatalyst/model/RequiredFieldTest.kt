/*
 * Checks required members of generated response models. Building DeleteSourceRepositoryResponse
 * without projectName throws IllegalArgumentException naming that member. correctErrors on
 * DeleteProjectResponse's builder fills the unset spaceName with "" and leaves the optional
 * displayName null.
 */
package aws.sdk.kotlin.services.codecatalyst.model

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class RequiredFieldTest {
    @Test
    fun aRequiredFieldLeftNullThrowsOnBuildAndCorrectErrorsFillsIt() {
        val e = assertFailsWith<IllegalArgumentException> { DeleteSourceRepositoryResponse { name = "r"; spaceName = "s" } }
        assertEquals("A non-null value must be provided for projectName", e.message)

        val corrected = DeleteProjectResponse.Builder().apply { name = "p" }.correctErrors().build()
        assertEquals("p" to "", corrected.name to corrected.spaceName)
        assertNull(corrected.displayName)
    }
}
