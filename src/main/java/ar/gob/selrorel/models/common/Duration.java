package ar.gob.selrorel.models.common;

// alias
public class Duration extends Validity {
}
