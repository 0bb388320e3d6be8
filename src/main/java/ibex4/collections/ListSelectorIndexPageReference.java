package ibex4.collections;

import ibex4.indexing.CitedPage;

/** selects the first cited page matching the target page number and index class, then finishes */
public class ListSelectorIndexPageReference extends ListSelector {
	private int _target_page_number;
	private String _target_index_class;
	private boolean _finished;
	public ListSelectorIndexPageReference(int page_number,
			String index_class) {
		_target_index_class = index_class;
		_target_page_number = page_number;
	}
	public boolean include_in_subset(Object test) {
		CitedPage pr = (CitedPage)test;
		if(pr.page_number_physical == _target_page_number &&
				_target_index_class != null&& 
				_target_index_class.equals(pr.index_class))
		{
			_finished = true;
			return true;
		}
		return false;
	}
	public boolean finished()
	{
		return _finished;
	}
}
