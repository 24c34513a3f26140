/*
 * Empty abstract base type with no members or behavior of its own.
 */
package app.ui.award

abstract class AwardBase
