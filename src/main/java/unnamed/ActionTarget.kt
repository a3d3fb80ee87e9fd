/* What a CompletionAction acts on. */
package unnamed

interface ActionTarget
